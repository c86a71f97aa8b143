package com.ixvoza.idtmlib.exceptions

/**
 * Another request is in progress.
 */
class IdtmInProgressException: IDTMException()
