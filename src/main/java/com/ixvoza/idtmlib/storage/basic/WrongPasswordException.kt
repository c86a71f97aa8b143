/*
 * An exception with no message or cause; only its type distinguishes it.
 */
package com.ixvoza.idtmlib.storage.basic

class WrongPasswordException: Exception()
