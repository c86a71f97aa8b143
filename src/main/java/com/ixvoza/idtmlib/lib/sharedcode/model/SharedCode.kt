/*
 * Gson model for the shared-code reply, holding both the success fields and the error fields
 * parsed from non-200 bodies.
 */
package com.ixvoza.idtmlib.lib.sharedcode.model

import com.google.gson.annotations.SerializedName
import com.ixvoza.idtmlib.lib.network.Responsekt

class SharedCode : Responsekt() {

    @SerializedName("expires_in")
    var expiresIn: Long = 0
    @SerializedName("token_type")
    var tokenType: String? = null
    @SerializedName("shared_code")
    var sharedCode: String? = null
    @SerializedName("issued_at")
    var issuedAt: Long = 0
    @SerializedName("error_description")
    var errorDescription: String? = null
    /**
     * Without SerializedName, this maps to the JSON key "error".
     */
    var error: String? = null
}
