package com.ixvoza.smartlife.vpartner.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * This function registers an observer with a LiveData 'this' object to listen for changes.
 * The given 'reactToChange' function will be called with the new data when a change occurs.
 * After reacting to the first change, the observer will be automatically unregistered from the LiveData.
 *
 * @param owner the LifecycleOwner that determines the lifecycle for this observer.
 * @param reactToChange the function to be called with the new data when a change occurs.
 * @return the observer object.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, reactToChange: (data: T) -> Unit) = object : Observer<T> {
    // If the LiveData already holds a value, it is delivered once the owner is active, so this can
    // fire for that value rather than a later change.
    override fun onChanged(data: T) {
        reactToChange(data)
        // Removal runs after the callback, so an exception thrown by reactToChange leaves the
        // observer registered.
        removeObserver(this)
    }
}.also { observe(owner, it) }
