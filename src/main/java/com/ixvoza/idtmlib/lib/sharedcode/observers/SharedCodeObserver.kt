/*
 * Holds the latest emitted SharedCode and passes it, or null if none arrived, to the abstract
 * onComplete when the stream completes. Errors are dropped silently, and subclasses must handle
 * onSubscribe themselves.
 */
package com.ixvoza.idtmlib.lib.sharedcode.observers

import com.ixvoza.idtmlib.lib.sharedcode.model.SharedCode

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SharedCodeObserver : Observer<SharedCode> {
    var mSharedCode: SharedCode? = null
    override fun onNext(sharedCode: SharedCode) {
        mSharedCode = sharedCode
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        onComplete(mSharedCode)
    }

    abstract fun onComplete(sharedCode: SharedCode?)

    abstract override fun onSubscribe(d: Disposable)
}
