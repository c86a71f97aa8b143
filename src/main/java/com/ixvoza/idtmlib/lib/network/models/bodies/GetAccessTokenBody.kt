/*
 * Token-exchange request body; the device OS version is captured once, when the object is built.
 */
package com.ixvoza.idtmlib.lib.network.models.bodies

import androidx.annotation.Keep
import com.ixvoza.idtmlib.utils.Device

@Keep
class GetAccessTokenBody(private val sdkId: String, private val nonce: String, private val code: String, private val redirectUri: String) {
    private var deviceOSVersion: String = Device.getOSVersion()
}
