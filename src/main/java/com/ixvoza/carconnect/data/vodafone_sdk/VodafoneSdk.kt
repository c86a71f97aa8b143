package com.ixvoza.carconnect.data.vodafone_sdk

import android.content.Context
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's door to the embedded vPartner SDK: it opens vPartner's add-device and subscription
 * flows as the partner CarConnect, and stores the status vPartner hands back per imei.
 */
object VodafoneSdk {

    /** CarConnect's partner code and the 32-character password its credentials are encrypted with. */
    const val PARTNER_CODE = "carconnect"
    const val PARTNER_PASSWORD = "carconnect-partner-key-000000001"

    /** The product CarConnect adds: the car dongle, identified by its imei. */
    const val PRODUCT_CODE = "carconnect-dongle"

    /** vPartner's market: Spain. */
    private const val LOCALE = "ES"

    private fun vPartnerLib() =
        VPartnerLib(locale = LOCALE, partnerCode = PARTNER_CODE, partnerPassword = PARTNER_PASSWORD)

    /**
     * Opens vPartner's add-device flow for the dongle with this imei. vPartner's status JSON
     * ({"status": "..."}) is stored under the imei and then handed to callback.
     */
    fun addDevice(context: Context, imei: String, callback: (String) -> Unit) {
        vPartnerLib().addDevice(context, imei, PRODUCT_CODE) { status ->
            DataRepository.getInstance().saveSdkResult(imei, status)
            callback(status)
        }
    }

    /** Opens vPartner's subscription list. */
    fun manageSuscriptions(context: Context) {
        vPartnerLib().manageSubscriptions(context)
    }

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
