/*
 * A server-side error as an IDTMException, with the description as its message.
 */
package com.ixvoza.idtmlib.exceptions

class IdtmServerException(errorDescription: String): IDTMException(errorDescription)
