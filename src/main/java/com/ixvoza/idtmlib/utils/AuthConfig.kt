/*
 * Mutable holder for three settings, defaulting to false and null.
 */
package com.ixvoza.idtmlib.utils

class AuthConfig {
    var allowIdGateway: Boolean = false
    var invalidAccessToken: String? = null
    var clientId: String? = null
}
