/*
 * Turns the two link clicks into navigation calls on the view. Because view is accessed with a
 * safe call, clicks arriving when it is null do nothing.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_suscription

import com.ixvoza.carconnect.component.base.BasePresenter

class NoSuscriptionPresenter(
    view: NoSuscriptionView,
) : BasePresenter<NoSuscriptionView>(view) {

    fun onSuscripcionClicked() {
        // Passing true marks that the subscriptions screen was opened from here.
        view?.goToMisSuscripciones(true)
    }

    fun onSoporteTecnicoClicked() {
        view?.goToSoporteTecnico()
    }
}
