/*
 * Runs the add-device flow by swapping fragments into one container and reacting to popup actions,
 * permission results and the back button. Setting up the UI, observers and buttons waits three
 * seconds after creation behind a loading state, posted on the view model's handler. onDestroy
 * clears that handler so the delayed work cannot run later. setupUI picks the first screen from
 * stored values, either leaving for another activity or showing the add-device fragment. Popups
 * from either view model reach observers and return as tagged actions in onFeedbackAction, which
 * maps each tag to a fragment, another activity or the system settings.
 */
package com.ixvoza.smartlife.vpartner.presentation.addDevice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.databinding.ActivityAddDeviceBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.enterID.EnterIdActivity
import com.ixvoza.smartlife.vpartner.presentation.internet.InternetFragment
import com.ixvoza.smartlife.vpartner.presentation.loginInfo.LoginInfoActivity
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupFragment
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupListener
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupParameters
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupResponse
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.PermissionsManager
import com.ixvoza.smartlife.vpartner.util.Const
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class AddDeviceActivity : BaseActivity(), PopupListener {

    private val addDeviceViewModel: AddDeviceViewModel by viewModels()
    private lateinit var binding: ActivityAddDeviceBinding

    override fun setupStrings() {}

    override fun onBackPressed() {
        backPressAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Resets the permission popup state here, before the observers are attached three seconds
        // later by the delayed block.
        baseActivityViewModel.resetOpenPopupPermissions()
        changeLoadingState(true)
        // Until this delayed block runs, the loading state stays on and no observers or
        // close-button listener exist; only onBackPressed reacts to input.
        addDeviceViewModel.handler.postDelayed({
            setupUI()
            setupObservers()
            setupButtons()
            changeLoadingState(false)
        }, 3000L)
        SecLib.getInstance().logCustomEvent(
            "add_device_home",
            "NA",
            "AddDeviceActivity",
            "NA",
            hashMapOf(
                "customerId" to "NA",
                "screenName" to "add_device_home"
            )
        )
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed setup if it has not run yet.
        addDeviceViewModel.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onFeedbackAction(feedBackResponse: PopupResponse) {
        closePopUp()
        // The popup is closed first, so a tag that matches no branch just dismisses it with no
        // further effect.
        when (feedBackResponse.actionTag) {
            "POPUP_YES" -> baseActivityViewModel.finishSdk(this)

            "POPUP_TRY_AGAIN_QRCODE_ERROR" -> {
                openFragment(AddDeviceFragment())
            }

            "POPUP_ENTER_MANUALLY" -> {
                finish()
                Intent(this, EnterIdActivity::class.java).apply {
                    // The QRCodeIsPopUp extra is set to true before the start, and this activity
                    // is already finishing.
                    this.putExtra("QRCodeIsPopUp", true)
                    startActivity(this)
                }
            }

            "POPUP_TRY_AGAIN_WEBVIEW" -> {
                openFragment(AddDeviceScanQRCodeFragment())
            }

            "POPUP_TRY_AGAIN_ADD_DEVICE" -> {
                openFragment(AddDeviceFragment())
            }

            "POPUP_SETTINGS" -> {
                // Opens this app's system details page, where denied permissions can be granted;
                // the package URI built from packageName selects this app.
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    data = Uri.fromParts("package", packageName, null)
                    startActivity(this)
                }
            }

            "POPUP_TRY_AGAIN" -> openFragment(AddDeviceScanQRCodeFragment())
        }
    }

    @SuppressWarnings("deprecation", "OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the camera request is handled. The scanner opens only if camera permission is now
            // granted, and a denial does nothing here.
            Const.PERMISSION_REQUEST_CODE_CAMERA -> {
                if (PermissionsManager.checkCameraPermission(this)) {
                    openFragment(AddDeviceScanQRCodeFragment())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // active lives in the companion object, so it is shared by every instance and is true only
        // between onStart and onStop.
        active = true
    }

    override fun onStop() {
        super.onStop()
        active = false
    }

    override fun setupButtons() {
        binding.btnAddDeviceClose.setOnClickListener {
            backPressAction()
        }
    }

    override fun setupObservers() {
        addDeviceViewModel.openPopup.observe(this) { popupParameters ->
            openFeedbackFragment(popupParameters)
        }

        baseActivityViewModel.openPopUpPermissions.observe(this) { popupParameters ->
            if (popupParameters != null) {
                openFeedbackFragment(popupParameters)
            }
        }

        addDeviceViewModel.openPopupWebview.observe(this) { popupParameters ->
            openFeedbackFragment(popupParameters)
        }
    }

    override fun setupUI() {
        // runBlocking holds the main thread while stored values are read, and first() takes only
        // the current value of each flow. Branches are checked in order, so the login-info check
        // wins over every intent extra. Example: with login info off, no scanQRCodePopUp extra,
        // comeFromAuthenticate true, the customer-type check true and an account status other than
        // READY, the activity finishes and opens the general web view.
        runBlocking {
            when {
                baseActivityViewModel.retrieveShowLoginInfo() -> {
                    finish()
                    val intent = Intent(this@AddDeviceActivity, LoginInfoActivity::class.java)
                    intent.putExtra("entryPoint", baseActivityViewModel.retrieveEntryPoint().first())
                    intent.putExtra("comeFromAuthenticate", getIntent().extras?.getBoolean("comeFromAuthenticate"))
                    startActivity(intent)
                }
                intent.extras?.getBoolean("scanQRCodePopUp") == true -> openFragment(AddDeviceFragment())
                // The account status is read only when both conditions here hold; otherwise the
                // else branch shows the add-device fragment.
                baseActivityViewModel.isNonVodafoneCustomer() && intent.extras?.getBoolean("comeFromAuthenticate") == true -> {
                    if (baseActivityViewModel.retrieveAccountStatus().first() != "READY") {
                        finish()
                        Intent(this@AddDeviceActivity, WebViewGeneralActivity::class.java).apply {
                            startActivity(this)
                        }
                    } else {
                        openFragment(AddDeviceFragment())
                    }
                }
                else -> openFragment(AddDeviceFragment())
            }
        }
    }

    private fun backPressAction() {
        val fragmentManager = supportFragmentManager
        var goToInternet = false
        // Every attached fragment is checked. An InternetFragment raises the close-SDK popup and
        // skips the rest of the back handling, while each PopupFragment is removed, the back stack
        // popped and the permission popup state reset.
        for (actualFragment in supportFragmentManager.fragments) {
            if (actualFragment is InternetFragment) {
                showPopUpCloseSDK()
                goToInternet = true
            }
            if (actualFragment is PopupFragment) {
                fragmentManager.beginTransaction().remove(actualFragment).commitAllowingStateLoss()
                fragmentManager.popBackStack()
                baseActivityViewModel.resetOpenPopupPermissions()
            }
        }
        // Example: with no InternetFragment and a comeFromEnterId extra, a fresh AddDeviceActivity
        // is started. Otherwise, if AddDeviceFragment fills the container, the SDK finishes and
        // onboarding is stored as failed, and any other fragment is replaced by AddDeviceFragment.
        if (!goToInternet) {
            val extras = intent.extras
            if (extras != null && extras.getBoolean("comeFromEnterId")) {
                startActivity(Intent(this, AddDeviceActivity::class.java))
            } else {
                if (supportFragmentManager.findFragmentById(R.id.fragment_add_device) is AddDeviceFragment) {
                    baseActivityViewModel.finishSdk(this)
                    baseActivityViewModel.storeOnboardingStatusFail()
                } else {
                    openFragment(AddDeviceFragment())
                }
            }
        }
    }

    private fun openFeedbackFragment(popupParameters: PopupParameters) {
        addPopupOverlay(popupParameters)
    }

    private fun openFragment(fragment: Fragment) {
        // Each caller passes a newly built fragment, so isAdded is false and the replace runs.
        // commitAllowingStateLoss lets it commit even after state has been saved, as can happen
        // from the delayed setup or a permission result.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().replace(binding.fragmentAddDevice.id, fragment).also {
                it.commitAllowingStateLoss()
            }
        }
    }

    companion object {
        var active = false
    }
}
