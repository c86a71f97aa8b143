/*
 * Hosts the manual ID entry screen. onCreate inflates the binding first, then runs setupUI,
 * setupStrings and setupButtons, all of which read it. Back navigation works two ways. If an
 * InternetFragment is present, it shows the close-SDK pop-up. Otherwise, when launched with
 * QRCodeIsPopUp, it returns to AddDeviceActivity with its QR pop-up flag set. Popup answers arrive
 * in onFeedbackAction.
 */
package com.ixvoza.smartlife.vpartner.presentation.enterID

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.ixvoza.smartlife.vpartner.databinding.ActivityEnterIdBinding
import com.ixvoza.smartlife.vpartner.presentation.addDevice.AddDeviceActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.internet.InternetFragment
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupListener
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupResponse
import androidx.fragment.app.Fragment

class EnterIdActivity : BaseActivity(), PopupListener {

    private lateinit var binding: ActivityEnterIdBinding

    /**
     * Function that places a fragment in the enter ID container
     *
     * @param fragment: [Fragment] that replaces the container content when it is not already added
     *
     */
    private fun openFragment(fragment: Fragment) {
        // The isAdded check skips replacing with an instance already in the manager.
        // commitAllowingStateLoss lets the commit run even after state is saved, though the change
        // may then be lost on restore.
        if (!fragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.fragmentEnterId.id, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Function that controls the back button behaviour.
     *
     * When [InternetFragment] is present in fragment manager, the pop up to close the SDK is shown,
     * otherwise the QR code pop up is reopened or the previous Activity instance is displayed.
     *
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        var containsInternetFragment = false
        val fragments: List<Fragment> = supportFragmentManager.fragments

        // The close-SDK pop-up is requested once per matching fragment. The flag only decides
        // whether the default back path below runs.
        for (fragment in fragments) {
            if (fragment is InternetFragment) {
                containsInternetFragment = true
                showPopUpCloseSDK()
            }
        }
        if (!containsInternetFragment) {
            // A missing extra or false reaches the default back. With true, this activity finishes
            // and a new AddDeviceActivity opens with scanQRCodePopUp set.
            if (intent.extras?.getBoolean("QRCodeIsPopUp") == true) {
                finish()
                val intent = Intent(this, AddDeviceActivity::class.java)
                intent.putExtra("scanQRCodePopUp", true)
                startActivity(intent)
            } else super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnterIdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupStrings()
        setupButtons()
    }

    override fun onFeedbackAction(feedBackResponse: PopupResponse) {
        closePopUp()
        // closePopUp has already run for every tag, so unknown tags do nothing more.
        when (feedBackResponse.actionTag) {
            "POPUP_SETTINGS_ENTER_ID" -> {
                // Opens the system details screen for this app, addressed by a "package" URI of
                // its own package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", this.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            "POPUP_YES" -> {
                // The SDK is finished first, then the failed onboarding status is stored.
                baseActivityViewModel.finishSdk(this)
                baseActivityViewModel.storeOnboardingStatusFail()
            }
            "POPUP_NO" -> {
                closePopUp()
            }
        }
    }

    override fun setupButtons() {
        // Calls super.onBackPressed directly, so this button skips the InternetFragment check in
        // the override.
        binding.btnEnterIdBack.setOnClickListener {
            if (intent.extras?.getBoolean("QRCodeIsPopUp") == true) {
                finish()
                val intent = Intent(this, AddDeviceActivity::class.java)
                intent.putExtra("scanQRCodePopUp", true)
                startActivity(intent)
            } else super.onBackPressed()
        }
    }

    override fun setupUI() {
        finishPendingPopupWebviews()

        val enterIdManualFragment = EnterIdManuallyFragment()
        openFragment(enterIdManualFragment)
    }

    override fun setupStrings() {
        // The title comes from the translation lookup for this key rather than a layout string.
        binding.productIdFormTitle.text = getTranslationsByKey(this,"product_id_form_title_1")
    }

    override fun setupObservers() {
        //Methods with no implementation, specific to this activity
    }
}
