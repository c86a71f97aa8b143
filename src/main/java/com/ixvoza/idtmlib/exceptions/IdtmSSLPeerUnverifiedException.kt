package com.ixvoza.idtmlib.exceptions

/**
 * Certificate pinning failed.
 */
class IdtmSSLPeerUnverifiedException: IDTMException() {

}
