/*
 * A user cancellation as an IDTMException that carries the given description.
 */
package com.ixvoza.idtmlib.exceptions

class UserCanceledException(errorDescription: String): IDTMException(errorDescription)
