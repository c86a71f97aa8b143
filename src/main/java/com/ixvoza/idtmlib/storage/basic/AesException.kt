package com.ixvoza.idtmlib.storage.basic

/**
 * An encryption or decryption of stored data failed; the failure is kept as cause.
 */
class AesException(e: Throwable?) : Exception(e)
