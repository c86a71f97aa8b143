/*
 * Shows which phone number is signed in and lets the user continue with it or switch account.
 * setupStrings fills in the translated texts, inserting the number that formattedMsisdn builds
 * from the country code and MSISDN held by the base view model. The switch button asks
 * LoginInfoViewModel for a popup, this activity observes that LiveData to open the overlay, and
 * the popup's answer returns through onFeedbackAction. Continuing and logging out both finish this
 * screen and store false for the show-login-info flag.
 */
package com.ixvoza.smartlife.vpartner.presentation.loginInfo

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.ixvoza.smartlife.vpartner.databinding.ActivityLoginInfoBinding
import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib
import com.ixvoza.smartlife.vpartner.presentation.addDevice.AddDeviceActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupListener
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupParameters
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupResponse
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage
import com.ixvoza.smartlife.vpartner.util.setOnSingleClickListener

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class LoginInfoActivity : BaseActivity(), PopupListener {

    private lateinit var binding: ActivityLoginInfoBinding
    private val loginInfoViewModel: LoginInfoViewModel by viewModels()

    companion object {
        // Token that setupStrings looks for in the translated description and replaces with the
        // formatted number.
        const val number = "<number>"
    }

    private fun formattedMsisdn(): String {
        // runBlocking waits on the calling thread for the first stored country code. Since this is
        // called from setupStrings during onCreate, that thread is the main thread.
        val countryCode = runBlocking { baseActivityViewModel.retrieveCountryCode().first() }
        // A country code with no match gives an empty dialing code, so removePrefix leaves the
        // number unchanged and only a bare plus sign is printed before it.
        val dialingCode = when (countryCode) {
            ApplicationLanguage.ES_ES.country -> "34"
            ApplicationLanguage.EN_GB.country -> "44"
            ApplicationLanguage.EN_IE.country -> "353"
            ApplicationLanguage.EL_GR.country -> "30"
            ApplicationLanguage.PT_PT.country -> "351"
            ApplicationLanguage.EN_ZA.country -> "27"
            ApplicationLanguage.DE_DE.country -> "49"
            ApplicationLanguage.IT_IT.country -> "39"
            else -> ""
        }
        val msisdn = runBlocking { baseActivityViewModel.retrieveCustomerMsisdn().first() }

        // For example, a Spanish country code and a stored MSISDN of 34600111222 give a newline
        // followed by " +34 600111222". A null MSISDN throws at the !!.
        return "\n +$dialingCode ${msisdn!!.removePrefix(dialingCode)}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are registered before the buttons are wired, so the popup LiveData already has
        // an observer when the switch button posts to it.
        setupObservers()
        setupUI()
        setupButtons()
        setupStrings()
    }

    override fun setupStrings() {
        binding.loginInfoNumber.text = getTranslationsByKey(this, "onboarding_logout_description")
            .replace(number, formattedMsisdn())
        binding.btnLoginInfoNext.text =
            getTranslationsByKey(this, "onboarding_logout_primary_button")
        binding.btnLoginInfoSwitch.text =
            getTranslationsByKey(this, "onboarding_logout_secondary_button")
    }

    private fun openFeedbackFragment(popupParams: PopupParameters){
        addPopupOverlay(popupParams)
    }

    override fun onFeedbackAction(feedBackResponse: PopupResponse) {
        // Other tags, including the unused third button's "POPUP_DISMISS", are ignored here.
        when (feedBackResponse.actionTag) {
            "POPUP_LOGOUT" -> {
                // finish only marks the activity as finishing, so the logout and storage calls
                // below still run within this method.
                finish()
                baseActivityViewModel.logoutIdtm(this)
                // A missing extra, or missing extras, still stores a value, because toString on a
                // null String gives the text "null".
                baseActivityViewModel.storeEntryPoint(intent.extras?.getString("entryPoint").toString())
                baseActivityViewModel.storeShowLoginInfo(false)
                baseActivityViewModel.initiateSDKAuth(this, true)
            }

            "POPUP_CANCEL" -> {
                closePopUp()
            }
        }

    }
    //buttons functionality
    override fun setupButtons() {
        //switch User button
        binding.btnLoginInfoSwitch.setOnSingleClickListener() {
                loginInfoViewModel.showPopUp(
                    getTranslationsByKey(
                        this,
                        "onboarding_logout_title"
                    ),
                    getTranslationsByKey(
                        this,
                        "onboarding_logout_message"
                    ),
                    getTranslationsByKey(
                        this,
                        "onboarding_logout_confirm_button"
                    ),
                    getTranslationsByKey(
                        this,
                        "onboarding_logout_cancel_button"
                    )
                )
        }

        //next button
        binding.btnLoginInfoNext.setOnSingleClickListener() {
            // With no product ID the user goes to the native Add Device screen; otherwise the
            // general web view opens in add-device mode.
            if (VPartnerLib.retrieveProductID.isNullOrEmpty()) {
                //Finish and open Add Device screen
                finish()
                val intent = Intent(this, AddDeviceActivity::class.java)
                intent.putExtra("comeFromAuthenticate", this.intent.extras?.getBoolean("comeFromAuthenticate"))
                startActivity(intent)

            } else {
                //Finish and open Add Device Web View
                finish()
                val intent = Intent(this, WebViewGeneralActivity::class.java)
                intent.putExtra("manageSubscriptions", false)
                intent.putExtra("addDevice", true)
                intent.putExtra("hasImei", true)
                startActivity(intent)
            }

            // Runs in both branches, after the next screen has been started.
            baseActivityViewModel.storeShowLoginInfo(false)

        }
        binding.btnLoginInfoClose.setOnClickListener {
            // Goes through the override below rather than the default back handling.
            onBackPressed()
        }

    }

    override fun setupUI() {
    }

    /**
     * super is not called, so back handling here consists only of finishing the SDK flow and
     * recording an onboarding failure.
     */
    override fun onBackPressed() {
        baseActivityViewModel.finishSdk(this)
        baseActivityViewModel.storeOnboardingStatusFail()
    }
    override fun setupObservers() {
        // Each new value posted by showPopUp opens the popup overlay with those parameters.
        loginInfoViewModel.openLoginPopup.observe(this) {
            openFeedbackFragment(it)
        }
    }
}
