package com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei

/**
 * The same keys are written by newInstance and read in onCreate.
 */
internal const val VEHICLE_ID_KEY = "VehicleId"
internal const val MODEL_ID_KEY = "ModelId"

/**
 * Matches launchScanner to onActivityResult.
 */
internal const val BARCODE_READER_REQUEST_CODE = 1
