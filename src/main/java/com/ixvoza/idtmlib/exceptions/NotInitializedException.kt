package com.ixvoza.idtmlib.exceptions

/**
 * Thrown when a secured function is called prior to the SDK initialization.
 */
class NotInitializedException: IDTMException()
