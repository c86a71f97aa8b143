package com.ixvoza.idtmlib.exceptions

/**
 * Represents an error during accessing the device's secure storage module.
 */
class SecureStorageException(errorDescription: String): IDTMException(errorDescription)
