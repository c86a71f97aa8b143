/*
 * Wraps MutableLiveData so each setValue is handed on at most once: setValue raises an atomic
 * pending flag, and an observer registered through observes forwards a change only if it clears
 * that flag first.
 */
package com.ixvoza.lib.seclibng.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    fun observes(owner: LifecycleOwner?, observer: Observer<T>) {
        super.observe(owner!!, object : Observer<T> {
            override fun onChanged(t: T) {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Setting null goes through setValue, so it fires an event with no payload.
        value = null
    }
}
