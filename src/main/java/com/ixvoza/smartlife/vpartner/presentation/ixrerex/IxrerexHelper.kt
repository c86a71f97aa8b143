/*
 * Offers a second route into the verification SDK that launches from any given Activity. start
 * runs setupNetVerifySDK, which creates the SDK, enables verification, sets the callback URL and
 * applies the document and country preselection. It then runs startIxrerexActivity, which launches
 * the SDK intent for a result. That order is required because netverifySDK is only assigned during
 * setup. On an unsupported platform the error is logged and nothing launches.
 */
package com.ixvoza.smartlife.vpartner.presentation.ixrerex

import android.app.Activity
import android.content.Context
import android.util.Log
import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.core.exceptions.PlatformNotSupportedException
import com.ixrerex.nv.IsoCountryConverter
import com.ixrerex.nv.NetverifySDK
import com.ixrerex.nv.data.document.NVDocumentType
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.util.empty

/**
 * mContext must be a IxrerexActivity, because setIxrerexCountryRestrictions casts it. Any other
 * Context throws ClassCastException.
 */
class IxrerexHelper( private val mContext: Context,
                   val baseActivityViewModel: BaseActivityViewModel
) {

    private lateinit var netverifySDK: NetverifySDK

    private fun getIxrerexCallbackUrlSetting(): String {
        // A null URL set throws NullPointerException here, which setupNetVerifySDK does not catch,
        // so it reaches start's caller.
        return baseActivityViewModel.getVPartnerUrls(mContext)!!.netverifyCallbackUrl
    }

    /**
     * Writes to netverifySDK, so it may run only after create has succeeded.
     */
    private fun setIxrerexCountryRestrictions() {
        //Only supported document types you want to activate

        val documentTypes: MutableList<NVDocumentType> = ArrayList()

        documentTypes.add(NVDocumentType.PASSPORT)
        documentTypes.add(NVDocumentType.IDENTITY_CARD)

        netverifySDK.preselectedDocumentTypes = documentTypes

        // Only DE, ES and IT get a preselected country
        when((mContext as IxrerexActivity).simCardLanguage.uppercase()) {
            // The when's value is unused, so these codes select no country. For example, "es"
            // uppercases to "ES" and preselects the alpha-3 form of ES.
            NETWORK_OPERATOR_GB -> {
                String.empty()
            }
            NETWORK_OPERATOR_UK -> {
                String.empty()
            }
            NETWORK_OPERATOR_EN -> {
                String.empty()
            }
            NETWORK_OPERATOR_DE -> {
                netverifySDK.setPreselectedCountry(IsoCountryConverter.convertToAlpha3("DE"))
            }
            NETWORK_OPERATOR_ES -> {
                netverifySDK.setPreselectedCountry(IsoCountryConverter.convertToAlpha3("ES"))
            }
            NETWORK_OPERATOR_IT -> {
                netverifySDK.setPreselectedCountry(IsoCountryConverter.convertToAlpha3("IT"))
            }
            else -> String.empty()
        }

    }
    private fun startIxrerexActivity(fromActivity: Activity) {
        // Does nothing when setup failed, so fromActivity then receives no result.
        if (this::netverifySDK.isInitialized) {
            // The result comes back to fromActivity.onActivityResult with
            // NetverifySDK.REQUEST_CODE.
            fromActivity.startActivityForResult(netverifySDK.intent, NetverifySDK.REQUEST_CODE, null)
        }
    }

    fun start(fromActivity: Activity) {
        setupNetVerifySDK(fromActivity)
        startIxrerexActivity(fromActivity)
    }

    private fun setupNetVerifySDK(fromActivity: Activity) {
        try {
            netverifySDK =
                NetverifySDK.create(
                    fromActivity,
                    "YOUR_IXREREX_API_TOKEN",
                    "YOUR_IXREREX_API_SECRET",
                    IxrerexDataCenter.EU
                )
            netverifySDK.setEnableVerification(true)
            netverifySDK.callbackUrl = (getIxrerexCallbackUrlSetting())
            // Runs last because it configures the instance created above.
            setIxrerexCountryRestrictions()
        } catch (e: PlatformNotSupportedException) {
            //User device does not fulfill the minimum requirements for Netverify
            Log.d("PlatformNotSupported", "Ixrerex is not supported on this device")
        }

    }

    /**
     * Compared against IxrerexActivity.simCardLanguage. Only DE, ES and IT map to a preselected
     * country.
     */
    companion object {
        const val NETWORK_OPERATOR_DE: String = "DE"
        const val NETWORK_OPERATOR_ES: String = "ES"
        const val NETWORK_OPERATOR_GB: String = "GB"
        const val NETWORK_OPERATOR_UK: String = "UK"
        const val NETWORK_OPERATOR_EN: String = "EN"
        const val NETWORK_OPERATOR_IT: String = "IT"
    }

}
