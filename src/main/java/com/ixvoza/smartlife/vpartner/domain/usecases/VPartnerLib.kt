/*
 * Configures the partner SDK and opens its screens. The constructor copies every argument into
 * companion-object fields, so the settings are shared across the process and the most recently
 * built instance wins. addDevice and manageSubscriptions then start NavigationTransitionActivity,
 * passing only an "entryPoint" extra and, optionally, "inputMethod".
 */
package com.ixvoza.smartlife.vpartner.domain.usecases

import android.content.Context
import android.content.Intent
import com.ixvoza.smartlife.vpartner.presentation.navigation.NavigationTransitionActivity
import com.ixvoza.smartlife.vpartner.util.VisualMode
import com.ixvoza.smartlife.vpartner.util.empty

class VPartnerLib(clientId: String? = null,
                  grantId: String? = null,
                  locale: String,
                  partnerCode: String,
                  partnerLogo: String? = null,
                  partnerPassword: String,
                  sponsorLogo: String? = null,
                  useDeeplink: Boolean? = null,
                  visualMode: VisualMode? = null,
                  webSdkVersion: String? = null) {

    /**
     * Assigns shared static fields rather than instance state. A second VPartnerLib overwrites the
     * first one's settings, including omitted optional arguments, which are written as null.
     */
    init {
        retrievePartnerPassword = partnerPassword
        retrieveClientID = clientId
        retrieveGrantID = grantId
        retrievePartnerCode = partnerCode
        retrievePartnerLogo = partnerLogo
        retrieveSponsorLogo = sponsorLogo
        retrieveLocale = locale
        retrieveUseDeepLink = useDeeplink
        retrieveWebSdkVersion = webSdkVersion
        retrieveVisualMode = visualMode

    }

    /**
     * Stores the callback and product data in shared fields before launching. A later call
     * replaces an earlier callback, and passing null clears it.
     */
    fun addDevice(context: Context, productId: String?, productCode: String, callback: ((String) -> Unit)? = null) {
        partnerCallback = callback
        retrieveProductID = productId
        retrieveProductCode = productCode

        val intent = Intent(context, NavigationTransitionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("entryPoint", "addDevice")

        // A product id supplied by the partner marks the flow as partner-driven
        if (!retrieveProductID.isNullOrEmpty()) {
            // Both a null and an empty productId leave this extra unset.
            intent.putExtra("inputMethod", "PARTNER")
        }

        context.startActivity(intent)
    }

    /**
     * Leaves the product fields and callback exactly as the last addDevice call set them.
     */
    fun manageSubscriptions(context: Context) {
        val intent = Intent(context, NavigationTransitionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("entryPoint", "manageSubscriptions")
        context.startActivity(intent)
    }

    companion object {

        internal var partnerCallback: ((String) -> Unit)? = null
        internal var retrievePartnerPassword = String.empty()
        internal var retrieveClientID: String? = null
        internal var retrieveGrantID: String? = null
        internal var retrievePartnerCode = String.empty()
        internal var retrievePartnerLogo: String? = String.empty()
        internal var retrieveSponsorLogo: String? = String.empty()
        internal var retrieveLocale = String.empty()
        /**
         * This default of true lasts only until a constructor runs. The constructor always assigns
         * useDeeplink, which is null when the caller omits it.
         */
        internal var retrieveUseDeepLink: Boolean? = true
        internal var retrieveWebSdkVersion: String? = null
        internal var retrieveProductID: String? = String.empty()
        internal var retrieveProductCode: String? = String.empty()
        internal var retrieveVisualMode: VisualMode? = null
    }
}
