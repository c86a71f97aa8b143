@file:JvmName("SearchSubmodelFragmentEditVehicleKt")

package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

/**
 * The same keys are written by newInstance and read in onViewCreated.
 */
internal const val PARAMS_KEY = "ParamsKey"
internal const val SUBMODELS_KEY = "SubmodelsKey"
