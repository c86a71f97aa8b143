/*
 * Response holding a single flag, which Gson reads from the key is_old_customer.
 */
package com.ixvoza.carconnect.ws.response

import com.google.gson.annotations.SerializedName

data class ResponseIsOldCustomer(

    @SerializedName("is_old_customer")
    val isOldCustomer: Boolean
)
