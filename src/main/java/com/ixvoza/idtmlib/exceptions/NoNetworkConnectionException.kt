package com.ixvoza.idtmlib.exceptions

/**
 * Thrown when there is no network connection.
 */
class NoNetworkConnectionException(errorDescription: String): IDTMException(errorDescription)
