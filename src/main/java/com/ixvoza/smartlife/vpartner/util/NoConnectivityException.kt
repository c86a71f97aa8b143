/*
 * An IOException whose message is always the fixed text "NoConnectivityException".
 */
package com.ixvoza.smartlife.vpartner.util

import java.io.IOException

class NoConnectivityException: IOException() {
    override val message: String?
        get() = "NoConnectivityException"
}
