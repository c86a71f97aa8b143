/*
 * Callbacks for the two recognized IMEI error messages.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_error

interface ImeiErrorView {
    fun onImeiYaVinculado()
    fun onImeiNoExiste()
}
