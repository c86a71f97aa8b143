package com.ixvoza.smartlife.vpartner.util

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 *
 */
open class Event<out T>(private val content: T) {

    // Reading the flag also marks the event as handled
    var hasBeenHandled = false
        get() {
            return if (field) {
                true
            } else {
                field = true
                false
            }
        }
        private set // Allow external read but not write

    fun peekContent(): T = content

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T?
        get() {
            return if (hasBeenHandled) {
                null
            } else {
                hasBeenHandled = true

                content
            }
        }
}
