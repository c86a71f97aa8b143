/*
 * Refresh-token request body; its private fields have no accessors, so they can only be read
 * through reflection.
 */
package com.ixvoza.idtmlib.lib.network.models.bodies

import androidx.annotation.Keep
import com.ixvoza.idtmlib.utils.Device

@Keep
class RefreshAccessTokenBody(private val sdkId: String, private val refreshToken: String) {
    private val deviceOSVersion: String = Device.getOSVersion()
}
