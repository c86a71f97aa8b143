package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

/**
 * Result key shared with SearchSubmodelFragment, which puts the chosen name under
 * VERSION_SELECTED_KEY.
 */
const val VERSION_SEARCH_KEY = "VersionSearch"
private const val IS_MAIN_VEHICLE_KEY = "VehicleMain"
const val VERSION_SELECTED_KEY = "VersionSelected"
