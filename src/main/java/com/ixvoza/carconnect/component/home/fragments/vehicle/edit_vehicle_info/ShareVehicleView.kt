/*
 * Empty view contract that only fills the BaseFragment and BasePresenter type parameters.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

interface ShareVehicleView
