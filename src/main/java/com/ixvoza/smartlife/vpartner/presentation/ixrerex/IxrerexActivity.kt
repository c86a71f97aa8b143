/*
 * An activity hosts IxrerexFragment in a single container and lets IxrerexViewModel decide which
 * fragment to show. Each fragment sent to the view model's openFragment comes back through the
 * LiveData observer and replaces the container's contents. onCreate reads the SIM country code and
 * runs setupObservers before setupUI, which posts the first fragment. checkPermissions asks for
 * the permissions MobileSDK is missing, and onRequestPermissionsResult either restarts the
 * fragment or reports failure to the shared web view and finishes.
 */
package com.ixvoza.smartlife.vpartner.presentation.ixrerex

import android.os.Bundle
import android.telephony.TelephonyManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.ixrerex.MobileSDK
import com.ixvoza.smartlife.vpartner.databinding.ActivityIxrerexBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.util.empty

class IxrerexActivity : BaseActivity() {

    ////////////////////
    /// VARIABLES ///
    ////////////////////

    private lateinit var binding: ActivityIxrerexBinding
    private val ixrerexViewModel: IxrerexViewModel by viewModels()
    /**
     * This holds TelephonyManager.simCountryIso, an ISO country code such as "us". It stays empty
     * until onCreate, and it can stay empty when no SIM country is known.
     */
    var simCardLanguage: String = String.empty()

    ////////////////////
    /// LIFECYCLE ///
    ////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIxrerexBinding.inflate(layoutInflater)
        setContentView(binding.root)

        simCardLanguage =
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).simCountryIso

        setupObservers()
        setupUI()
        setupStrings()
    }

    ////////////////////
    /// APP METHODS ///
    ////////////////////

    private fun openFragment(fragment: Fragment) {
        // A fragment that is already attached is skipped. A newly built instance always passes
        // this check.
        if (!fragment.isAdded) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // replace removes whatever the container held. commitAllowingStateLoss lets the change
            // go through even after the state has been saved, and the change may then be lost on
            // restore.
            fragmentTransaction.replace(
                binding.fragmentIxrerex.id,
                fragment
            ).commitAllowingStateLoss()
        }
    }

    override fun setupObservers() {
        ixrerexViewModel.openFragment.observe(this) {
            openFragment(it)
        }
    }

    override fun setupUI() {
        ixrerexViewModel.openFragment(IxrerexFragment())

        // Any flavor other than exactly "prod" turns on debugging for every WebView in the
        // process.
        if (baseActivityViewModel.getCurrentProductFlavor() != "prod")
            WebView.setWebContentsDebuggingEnabled(true)
    }

    override fun setupStrings() {
        // Not used
    }

    override fun setupButtons() {
        // Not used
    }

    /**
     * Answers the request made by checkPermissions: once granted, the scan starts again in a new
     * fragment; a denial tells the web page that the check failed and closes the activity.
     */
    @SuppressWarnings("deprecation", "OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant state is read again from MobileSDK rather than from grantResults, so a partial
        // grant counts as a denial.
        if (MobileSDK.hasAllRequiredPermissions(this)) {
            ixrerexViewModel.openFragment(IxrerexFragment())
        } else {
            // The page handler receives the string "false", not a boolean.
            BaseActivityViewModel.webRefresh.evaluateJavascript("window.ixrerexFinishedHandler(\"false\")") { }
            finish()
        }
    }

    /**
     * Requests the permissions the Ixrerex SDK is still missing
     *
     * @param requestCode
     * @return true if all required permissions are already granted
     */
    fun checkPermissions(requestCode: Int): Boolean {
        // A request leaves the method returning false straight away. The outcome arrives later in
        // onRequestPermissionsResult, which does not check requestCode.
        return if (!MobileSDK.hasAllRequiredPermissions(this)) {
            val permissions: Array<String> = MobileSDK.getMissingPermissions(this)
            ActivityCompat.requestPermissions(
                this,
                permissions,
                requestCode
            )
            false
        } else {
            true
        }
    }
}
