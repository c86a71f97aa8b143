@file:JvmName("EditVehicleInfoFragmentKt")

package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

private const val VEHICLES_KEY = "VehiclesKey"
const val EMAIL_KEY = "EmailKey"
const val SHARE_VEHICLE_EMAIL_ENTERED = "ShareVehicleEmailEntered"

/**
 * Request key for the submodel result; the listener must register under this same key to receive
 * it.
 */
const val SUBMODEL_SELECTED = "SubmodelSelected"
const val SUBMODEL_SELECTED_BUNDLE_KEY = "SubmodelSelectedKey"
