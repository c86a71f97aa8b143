/*
 * The contract the presenter uses to drive the screen, implemented by HomeNoTravelsFragment.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_travels

interface HomeNoTravelsView {

    fun showLoading(loading: Boolean)

    fun showErrorMessage(message: String)

    fun pintarInterfaz(sdkResultIsPending: Boolean)

    fun goToNoSubscriptionFragment()

}
