/*
 * Signals a missing client id. It carries no message, only its type.
 */
package com.ixvoza.idtmlib.exceptions

class AuthClientIdEmptyException: IDTMException()
