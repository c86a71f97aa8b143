package com.ixvoza.idtmlib.observers

import io.reactivex.CompletableObserver

/**
 * Receives the end of IdtmLib.initialize: onComplete, or onError with the library's exception.
 */
abstract class InitializeObserver : CompletableObserver
