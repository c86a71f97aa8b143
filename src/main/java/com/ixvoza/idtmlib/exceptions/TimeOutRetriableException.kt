/*
 * An IDTMException with no message, marking a timeout that may be retried.
 */
package com.ixvoza.idtmlib.exceptions

class TimeOutRetriableException: IDTMException()
