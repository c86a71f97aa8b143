/*
 * Shows an external web page in a WebView, taking the url, nav bar visibility and title key from
 * intent extras. onCreate inflates the binding and then runs the UI, button, observer and string
 * setup steps in that order. On a system back press, an InternetFragment that is present takes
 * over by showing the close popup. Otherwise a back-press action stored in the base view model
 * decides whether to step back, finish, end the SDK or ask through the close popup. The popup's
 * answer comes back through onFeedbackAction.
 */
package com.ixvoza.smartlife.vpartner.presentation.webviewsExternal

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.ixvoza.smartlife.vpartner.databinding.ActivityWebviewsExternalBinding
import com.ixvoza.smartlife.vpartner.presentation.internet.InternetFragment
import com.ixvoza.smartlife.vpartner.presentation.ixrerex.IxrerexHelper
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupFragment
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupListener
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class WebViewExternalActivity : Hilt_WebViewExternalActivity(), PopupListener {
    /**
     * Built in onCreate from this activity and the base view model, and null until then.
     */
    private var ixrerexHelper: IxrerexHelper? = null

    // Releases the WebView's content and resources before the activity goes away
    override fun onDestroy() {
        binding.webviewExternal.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webviewExternal.clearHistory()
        binding.webviewExternal.removeView(binding.webviewExternal)
        binding.webviewExternal.removeAllViews()
        binding.webviewExternal.destroy()
        super.onDestroy()
    }

    /**
     * Set in onCreate before any setup step runs; onDestroy and both back handlers read it and
     * would throw if it were still unset.
     */
    lateinit var binding: ActivityWebviewsExternalBinding

    override fun onBackPressed() {
        var isFragmentClosed = false
        // Each InternetFragment found shows the close popup and marks the press as handled, so the
        // stored action below is skipped; a PopupFragment only records that a popup is already up.
        val activeFragments = supportFragmentManager.fragments
        var isPopupOpen = false
        for (fragment in activeFragments) {
            if (fragment is InternetFragment) {
                showPopUpCloseSDK()
                isFragmentClosed = true
                continue
            }
            if (fragment is PopupFragment) {
                isPopupOpen = true
            }
        }

        // Unless an internet fragment already handled it, apply the configured back-press action
        runBlocking {
            if (!isFragmentClosed) {
                // first() suspends until the stored action emits once, and runBlocking holds the
                // back press until that value arrives.
                when (baseActivityViewModel.retrieveActionTypeBackPressedWebView().first()) {
                    "back" -> {
                        if (binding.webviewExternal.canGoBack()) {
                            binding.webviewExternal.goBack()
                        } else {
                            finish()
                        }
                    }
                    "close" -> {
                        finish()
                        baseActivityViewModel.finishSdk(this@WebViewExternalActivity)
                    }
                    "noAction" -> {
                        // noAction and any unrecognised value both show the close popup, but not a
                        // second one when a PopupFragment is already present.
                        if (!isPopupOpen) {
                            showPopUpCloseSDK()
                        }
                    }
                    else -> {
                        if (!isPopupOpen) {
                            showPopUpCloseSDK()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebviewsExternalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ixrerexHelper = IxrerexHelper(this, baseActivityViewModel)

        setupUI()
        setupButtons()
        setupObservers()
        setupStrings()
    }

    override fun setupUI() {
        changeLoadingState(true)
        // A missing or empty url extra skips both the nav bar choice and the load; a missing
        // hasNavBar extra reads as false, which hides the bar.
        if (!intent.extras?.getString("url").isNullOrEmpty()) {
            if (intent.extras?.getBoolean("hasNavBar") == true) {
                binding.topBarNavigationWebviewExternal.visibility = View.VISIBLE
            } else {
                binding.topBarNavigationWebviewExternal.visibility = View.GONE
            }
            openWebView(
                binding.webviewExternal,
                intent.extras?.getString("url").toString(),
                this,
                true
            )
            changeLoadingState(false)
        }

        // Any flavor other than exactly "prod" turns on WebView content debugging, a setting that
        // applies to the whole app process.
        if (baseActivityViewModel.getCurrentProductFlavor() != "prod") {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    override fun setupButtons() {
        binding.btnBackWebviewExternal.setOnClickListener {
            // Unlike system back, this button ignores the stored action: it steps back through
            // WebView history and finishes only when there is no page left to go back to.
            if (binding.webviewExternal.canGoBack()) {
                binding.webviewExternal.goBack()
            } else {
                finish()
            }
        }
    }

    override fun setupObservers() {
    }

    // The close popup: "yes" ends the SDK as in WebViewGeneralActivity, "no" only closes it
    override fun onFeedbackAction(feedBackResponse: PopupResponse) {
        closePopUp()
        // Only the exact tag POPUP_YES ends the SDK and then stores a failed onboarding status.
        if (feedBackResponse.actionTag == "POPUP_YES") {
            baseActivityViewModel.finishSdk(this)
            baseActivityViewModel.storeOnboardingStatusFail()
        }
    }

    override fun setupStrings() {
        // Without a non-empty navbarTitleKey extra, the title keeps whatever text the layout set.
        if (!intent.extras?.getString("navbarTitleKey").isNullOrEmpty()) {
            binding.navbarTitleKeyExternal.text =
                getTranslationsByKey(
                    this,
                    intent.extras?.getString("navbarTitleKey").toString()
                )
        }
    }
}
