package com.ixvoza.carconnect.data.vodafone_sdk

import org.json.JSONException
import org.json.JSONObject

/**
 * The app's door to the embedded vPartner SDK. addDevice(ctx, imei, callback) and
 * manageSuscriptions(ctx), which open vPartner through VPartnerLib and store its status per imei,
 * come in with the vPartner part (vPartner is not in the build yet).
 */
object VodafoneSdk {

    /**
     * Outcome of adding a device, stored per imei as vPartner's JSON {"status": "..."}.
     */
    enum class Result {
        SUCCESS, PENDING, FAIL, UNDEFINED;

        companion object {
            @JvmStatic
            fun fromString(json: String?): Result {
                val status = try {
                    JSONObject(json ?: return UNDEFINED).optString("status")
                } catch (e: JSONException) {
                    return UNDEFINED
                }
                return values().firstOrNull { it.name.equals(status, ignoreCase = true) } ?: UNDEFINED
            }
        }
    }
}
