/*
 * Adapts three lambdas to RequestCallback: each outcome runs its own lambda, then onFinished.
 * @JvmOverloads lets Java callers pass only the leading lambdas, and omitted ones default to
 * no-ops.
 */
package com.ixvoza.carconnect.ws

/**
 * RequestCallback built from lambdas; onFinished runs after either outcome.
 */
class RequestCallbackImpl<T> @JvmOverloads constructor(
    private val onSuccess: (T) -> Unit = {},
    private val onError: (String) -> Unit = {},
    private val onFinished: () -> Unit = {}
) : RequestCallback<T> {

    override fun onSuccess(response: T) {
        // If this lambda throws, onFinished is skipped.
        onSuccess.invoke(response)
        onFinished()
    }

    override fun onError(error: String) {
        onError.invoke(error)
        onFinished()
    }
}
