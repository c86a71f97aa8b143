/*
 * Callbacks the check-status presenter uses for progress, errors and connection state.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.check_status

interface CheckStatusView {
    fun showProgress(loading: Boolean)
    fun showErrorMessage(message: String)
    fun onDeviceConnected(isConnected: Boolean)
}
