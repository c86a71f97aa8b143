package com.ixvoza.idtmlib.exceptions

/**
 * Indicating temporary issue on server side.
 */
class IdtmTemporaryIssueException(errorDescription: String): IDTMException(errorDescription) {

}
