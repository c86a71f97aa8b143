package com.ixvoza.idtmlib.observers

import com.ixvoza.idtmlib.lib.network.models.AccessToken
import com.ixvoza.idtmlib.lib.rxjava.AuthenticateProgress

import io.reactivex.Observer

/**
 * Receives IdtmLib.authenticate's progress: the ID Gateway page shown and hidden, then the access
 * token at completion, or onError with the library's exception.
 */
abstract class AuthenticateObserver : Observer<AuthenticateProgress> {
    private var accessToken: AccessToken? = null
    private var showingIdGateway = false

    override fun onNext(progress: AuthenticateProgress) {
        accessToken = progress.accessToken
        if (progress.isShowingIdGateway != showingIdGateway) {
            showingIdGateway = progress.isShowingIdGateway
            if (showingIdGateway) onShowIdGateway() else onHideIdGateway()
        }
    }

    override fun onComplete() {
        onComplete(accessToken)
    }

    abstract fun onComplete(accessToken: AccessToken?)

    abstract fun onShowIdGateway()

    abstract fun onHideIdGateway()
}
