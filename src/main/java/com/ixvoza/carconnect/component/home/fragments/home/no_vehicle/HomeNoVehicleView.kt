/*
 * Contract the presenter uses to ask its fragment to open the add-vehicle info screen.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_vehicle

interface HomeNoVehicleView {
    fun goToAddVehicleInfo()
}
