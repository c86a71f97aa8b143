/*
 * An unauthorized error as an IDTMException that carries the given description.
 */
package com.ixvoza.idtmlib.exceptions

class UnauthorizedException(errorDescription: String): IDTMException(errorDescription)
