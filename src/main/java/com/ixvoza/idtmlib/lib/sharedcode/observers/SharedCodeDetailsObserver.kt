/*
 * Keeps the last SharedCodeDetails an RxJava stream emits and passes it to the abstract onComplete
 * when the stream completes, or null if nothing was emitted. Subscription and error signals are
 * ignored, so after an error the hook is not called.
 */
package com.ixvoza.idtmlib.lib.sharedcode.observers

import com.ixvoza.idtmlib.lib.sharedcode.model.SharedCodeDetails

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SharedCodeDetailsObserver : Observer<SharedCodeDetails> {
    var sharedCodeDetails: SharedCodeDetails? = null
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(sharedCodeDetails: SharedCodeDetails) {
        this.sharedCodeDetails = sharedCodeDetails
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        onComplete(sharedCodeDetails)
    }

    abstract fun onComplete(sharedCodeDetails: SharedCodeDetails?)
}
