/*
 * Error response model. isSdkNotFound compares error with TextUtils.equals, so a null or absent
 * error gives false instead of throwing.
 */
package com.ixvoza.idtmlib.lib.network.models.responses

import android.text.TextUtils
import androidx.annotation.Keep
import com.ixvoza.idtmlib.lib.network.Responsekt

@Keep
class ErrorResponse : Responsekt() {
    var error: String? = null
        private set
    var description: String? = null
        private set
    var transactionId: String? = null
        private set

    val isSdkNotFound: Boolean
        get() = TextUtils.equals(error, "SDK_NOT_FOUND")
}
