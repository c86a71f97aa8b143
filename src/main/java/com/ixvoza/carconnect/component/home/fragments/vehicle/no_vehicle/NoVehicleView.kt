/*
 * Single navigation callback the presenter calls when the user asks to add a vehicle.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.no_vehicle

interface NoVehicleView {
    fun goToAddVehicleInfo()
}
