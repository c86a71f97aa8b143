/*
 * Signals a client id mismatch as an IDTMException with no message.
 */
package com.ixvoza.idtmlib.exceptions

class ClientIdMismatchException: IDTMException()
