/*
 * Carries the failing network Responsekt so that handlers can inspect it.
 */
package com.ixvoza.idtmlib.exceptions

import com.ixvoza.idtmlib.lib.network.Responsekt

class BadStatusCodeException : Exception {

    val response: Responsekt

    constructor(response: Responsekt) {
        this.response = response
    }

}
