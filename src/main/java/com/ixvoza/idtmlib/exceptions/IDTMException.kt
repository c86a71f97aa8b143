/*
 * Open base class for the library's exceptions, built with or without a message.
 */
package com.ixvoza.idtmlib.exceptions

open class IDTMException : Exception {

    constructor() {}
    constructor(message: String) : super(message)
}
