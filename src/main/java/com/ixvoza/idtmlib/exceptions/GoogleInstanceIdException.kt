/*
 * Takes an error description as its message. It extends Exception, not IDTMException.
 */
package com.ixvoza.idtmlib.exceptions

class GoogleInstanceIdException(errorDescription: String): Exception(errorDescription)
