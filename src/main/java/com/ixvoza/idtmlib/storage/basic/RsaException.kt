/*
 * Wraps another throwable as the cause of a new exception.
 */
package com.ixvoza.idtmlib.storage.basic

class RsaException(e: Throwable): Exception(e)
