/*
 * View contract for showing loading, errors and advancing onboarding with a vehicle flag.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.alertas

interface OnboardingAlertasView {

    fun showLoading(loading: Boolean)

    fun showErrorMessage(message: String)

    fun goToOnboarding4(hasVehicle: Boolean)

}
