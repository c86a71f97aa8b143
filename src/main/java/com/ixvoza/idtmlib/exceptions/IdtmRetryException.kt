package com.ixvoza.idtmlib.exceptions

/**
 * Helper exception for handling general behaviours that requires calling a method again.
 */
class IdtmRetryException : IDTMException {

    /**
     * Without a description, the message stays null.
     */
    constructor() {}

    constructor(errorDescription: String): super(errorDescription)
}
