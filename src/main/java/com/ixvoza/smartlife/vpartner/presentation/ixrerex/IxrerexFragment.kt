/*
 * Runs the identity-document verification flow inside an IxrerexActivity and reports its outcome
 * to a web page. Once the view is created, initiateIxrerex blocks to read the user's local sub,
 * configures netverifySDK with it and, if the activity's permission check passes, launches the SDK
 * intent for a result. onActivityResult turns the result code into a true or false call to the
 * page's JavaScript handler, destroys the SDK and finishes the host activity. Configuration can
 * fail and leave netverifySDK unset, so the launch path checks isInitialized first.
 */
package com.ixvoza.smartlife.vpartner.presentation.ixrerex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.core.exceptions.MissingPermissionException
import com.ixrerex.core.exceptions.PlatformNotSupportedException
import com.ixrerex.nv.IsoCountryConverter
import com.ixrerex.nv.NetverifySDK
import com.ixrerex.nv.data.document.NVDocumentType
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.presentation.common.BaseFragment
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class IxrerexFragment : BaseFragment() {

    /**
     * Assigned only inside initializeNetverifySDK, and stays uninitialized if NetverifySDK.create
     * throws.
     */
    private lateinit var netverifySDK: NetverifySDK

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ixrerex, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Verification starts as soon as the view exists, with no user action needed.
        initiateIxrerex()
    }

    /**
     * On PlatformNotSupportedException it shows the message, reports failure to the web page and
     * finishes the activity. A NullPointerException is only logged, leaving the SDK unset or
     * partly configured.
     */
    private fun initializeNetverifySDK(localSub: String) {
        try {
            // Setup Ixrerex Netverify SDK and setup your credentials and Ixrerex Data Center
            netverifySDK = NetverifySDK.create(lifecycleActivity, "YOUR_IXREREX_API_TOKEN", "YOUR_IXREREX_API_SECRET", IxrerexDataCenter.EU)

            // setup custom theme
            netverifySDK.setCustomTheme(R.style.CustomNetverifyTheme)

            // set callback url
            netverifySDK.callbackUrl = (baseActivityViewModel.getVPartnerUrls(requireContext())!!.netverifyCallbackUrl)

            // enable identity verification
            netverifySDK.isEnableIdentityVerification = true

            // enable verification
            netverifySDK.setEnableVerification(true)

            // The same localSub value is stored as both the customer internal reference and the
            // user reference.
            netverifySDK.customerInternalReference = localSub
            // set userReference - use unique identifier associated with this user
            netverifySDK.userReference = localSub

            // Only supported document types you want to activate
            val documentTypes: MutableList<NVDocumentType> = ArrayList()

            documentTypes.add(NVDocumentType.PASSPORT)
            documentTypes.add(NVDocumentType.IDENTITY_CARD)

            // The list is built fresh on each call, so only passport and identity card are
            // preselected.
            netverifySDK.preselectedDocumentTypes = documentTypes

            // Only DE, ES and IT get a preselected country
            when((lifecycleActivity as IxrerexActivity).simCardLanguage.uppercase()) {
                // The value of this when is discarded, so GB, UK, EN and unmatched codes all leave
                // the country unset. Matching uses the uppercased simCardLanguage, so "de" becomes
                // "DE" and preselects the alpha-3 form of DE.
                IxrerexHelper.NETWORK_OPERATOR_GB -> {
                    String.empty()
                }
                IxrerexHelper.NETWORK_OPERATOR_UK -> {
                    String.empty()
                }
                IxrerexHelper.NETWORK_OPERATOR_EN -> {
                    String.empty()
                }
                IxrerexHelper.NETWORK_OPERATOR_DE -> {
                    // The two-letter code is converted to three-letter form before it is handed to
                    // the SDK.
                    netverifySDK.setPreselectedCountry(IsoCountryConverter.convertToAlpha3("DE"))
                }
                IxrerexHelper.NETWORK_OPERATOR_ES -> {
                    netverifySDK.setPreselectedCountry(IsoCountryConverter.convertToAlpha3("ES"))
                }
                IxrerexHelper.NETWORK_OPERATOR_IT -> {
                    netverifySDK.setPreselectedCountry(IsoCountryConverter.convertToAlpha3("IT"))
                }
                else -> String.empty()
            }

        } catch (e: PlatformNotSupportedException) {
            Log.e(TAG, "Error in initializeNetverifySDK: ", e)
            Toast.makeText(
                lifecycleActivity?.applicationContext,
                e.message,
                Toast.LENGTH_LONG
            ).show()
            // Failure is reported before finishing, so the web handler still receives a false
            // result.
            sendIxrerexStatusToWeb(false)
            lifecycleActivity?.finish()
        } catch (e: NullPointerException) {
            // Only logged. If this happens before create assigns the field, initiateIxrerex later
            // skips the launch.
            Log.e(TAG, "Error in initializeNetverifySDK: ", e)
        }

    }

    private fun initiateIxrerex() {
        runBlocking{
            // Blocks the calling thread until the first value arrives. A null value throws at the
            // !! before any SDK setup runs.
            val localSub: String = baseActivityViewModel.retrieveLocalSub().first()!!
            initializeNetverifySDK(localSub)

            // Throws ClassCastException if the host is not an IxrerexActivity. When
            // checkPermissions returns false, nothing is launched here.
            val currentActivity = lifecycleActivity as IxrerexActivity
            // check for required permissions
            if (currentActivity.checkPermissions(PERMISSION_REQUEST_CODE_NETVERIFY)) {
                try {
                    // False when configuration threw before assignment; no intent is then started.
                    if (this@IxrerexFragment::netverifySDK.isInitialized) {
                        // Re-enabled only on MissingPermissionException. After a result, the
                        // activity finishes instead.
                        view?.isEnabled = false
                        startActivityForResult(
                            netverifySDK.intent,
                            NetverifySDK.REQUEST_CODE
                        )
                    }
                } catch (e: MissingPermissionException) {
                    Toast.makeText(lifecycleActivity, e.message, Toast.LENGTH_LONG).show()
                    view?.isEnabled = true
                }
            }
        }
    }

    /**
     * Sends the result to window.ixrerexFinishedHandler as the string "true" or "false". The
     * returned value is ignored.
     */
    private fun sendIxrerexStatusToWeb(success: Boolean){
        // For example, success=false sends window.ixrerexFinishedHandler("false") through the web
        // view held on BaseActivityViewModel.
        BaseActivityViewModel.webRefresh.evaluateJavascript(
            "window.ixrerexFinishedHandler(\"" + success + "\")"
        ) { value -> }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored. Any result other than RESULT_OK, including
        // RESULT_CANCELED when the user backs out, is reported as failure.
        if (requestCode == NetverifySDK.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                //Finished properly
                sendIxrerexStatusToWeb(true)
            } else {
                //Consider as error
                sendIxrerexStatusToWeb(false)
            }
            // No isInitialized check here, because this request code is only started after the
            // field was assigned.
            netverifySDK.destroy()
            lifecycleActivity?.finish()
        }
    }

    /**
     * This fragment sets up nothing through these BaseFragment hooks.
     */
    override fun setupButtons() { }

    override fun setupObservers() { }

    override fun setupStrings() { }

    override fun setupUI() { }

    companion object {
        private const val TAG = "IxrerexSDK_Netverify"
        /**
         * Passed to IxrerexActivity.checkPermissions to tag the permission request.
         */
        private const val PERMISSION_REQUEST_CODE_NETVERIFY = 303

    }
}
