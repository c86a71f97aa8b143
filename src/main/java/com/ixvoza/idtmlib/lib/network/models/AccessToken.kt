/*
 * Holds an access token string together with its type and sub values.
 */
package com.ixvoza.idtmlib.lib.network.models

class AccessToken(val token: String, val type: String, val sub: String) {
    /**
     * Renders all three fields, each wrapped in single quotes.
     */
    override fun toString(): String {
        return "AccessToken{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", sub='" + sub + '\'' +
                '}'
    }

}
