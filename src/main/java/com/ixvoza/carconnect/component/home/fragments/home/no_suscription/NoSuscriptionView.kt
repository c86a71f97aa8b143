/*
 * Holds the navigation callbacks the presenter invokes and the fragment implements by delegating
 * to its listener.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_suscription

interface NoSuscriptionView {
    fun goToMisSuscripciones(fromNoSuscription: Boolean)
    fun goToSoporteTecnico()
}
