/*
 * Shows a terms and privacy policy consent screen built on the BaseActivity hooks. onCreate
 * inflates the binding, then wires the buttons and the translated strings. The description
 * translation is searched for marker tokens, which yields two link phrases that MakeLinks turns
 * into tappable parts opening external URLs. A shared isClickable flag blocks further link
 * launches until onResume sets it back. Accepting stores consent and starts authentication when
 * online, while close and back call finishSdk and store a failed onboarding status.
 */
package com.ixvoza.smartlife.vpartner.presentation.privacyPolicy

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import com.ixvoza.smartlife.vpartner.databinding.ActivityPrivacyPolicyBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.util.MakeLinks
import com.ixvoza.smartlife.vpartner.util.empty
import com.ixvoza.smartlife.vpartner.util.setOnSingleClickListener

class PrivacyPolicyActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding
    // Blocks opening another link until the activity is resumed again
    private var isClickable = true
    /**
     * super is not called, so default back navigation does not run; only the two view-model calls
     * happen.
     */
    override fun onBackPressed() {
        baseActivityViewModel.finishSdk(this)
        baseActivityViewModel.storeOnboardingStatusFail()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupButtons()
        setupStrings()
    }

    override fun onResume() {
        super.onResume()
        setClickable(true)
    }

    override fun setupUI() {
    }

    override fun setupButtons() {
        binding.btnPrivacyNext.setOnSingleClickListener {
            baseActivityViewModel.storeStateOfTermsAndConditions(true)
            // Consent is stored before this check, so an offline tap still records it but leaves
            // the screen open.
            if (statusInternetConnection()) {
                baseActivityViewModel.initiateSDKAuth(this)
                finish()
            } else baseActivityViewModel.showInternetFragment.value = false
        }
        // Reuses onBackPressed so the close button and the back key behave identically.
        binding.btnPrivacyClose.setOnClickListener {
            onBackPressed()
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun setupStrings() {
        binding.TCAndPrivacyPolicyTitle.text =
            this.getTranslationsByKey("TC_and_privacy_policy_title1")
        binding.acceptTermsAndConditionsSplashLabel1.text =
            this.getTranslationsByKey("TC_and_privacy_policy_description1")
        binding.btnPrivacyNext.text =
            this.getTranslationsByKey("TC_and_privacy_policy_button1")

        // Must run after the label is set above, because it overwrites that same label with the
        // marker-free text.
        setupLabelTermsAndConditions()
    }

    @SuppressLint("SetTextI18n")
    private fun setupLabelTermsAndConditions() {
        // Without LinkMovementMethod, the clickable spans added below would not receive taps.
        binding.acceptTermsAndConditionsSplashLabel1.movementMethod = LinkMovementMethod.getInstance()
        // Example: "Accept <terms_and_conditions_splash_url>Terms<terms_and_conditions_splash_url>
        // and <privacy_policy_splash_url>Privacy<privacy_policy_splash_url>" gives "Accept Terms
        // and Privacy", tncString "Terms" and privacyString "Privacy". If a marker is missing,
        // substringAfter and substringBefore return the whole string, so the link phrase becomes
        // the full text.
        val textToReplace = getTranslationsByKey(accept_terms_and_conditions)
            .replace(terms_and_condition_splash_url, String.empty())
            .replace(privacy_policy_splash_url, String.empty())
        val tncString = getTranslationsByKey(accept_terms_and_conditions)
            .substringAfter(terms_and_condition_splash_url).substringBefore(terms_and_condition_splash_url)
        val privacyString = getTranslationsByKey(accept_terms_and_conditions)
            .substringAfter(privacy_policy_splash_url).substringBefore(privacy_policy_splash_url)
        binding.acceptTermsAndConditionsSplashLabel1.text = textToReplace
        MakeLinks.makeLinks(
            binding.acceptTermsAndConditionsSplashLabel1,
            Pair(
                tncString,
                View.OnClickListener {
                    // The flag is cleared after launching, so extra taps before the browser
                    // appears do not start more activities.
                    if (isClickable) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(baseActivityViewModel.getVdfTermsAndConditionsUrl(this@PrivacyPolicyActivity))
                            )
                        )
                        isClickable = false
                    }
                }
            )
        )
        MakeLinks.makeLinks(
            binding.acceptTermsAndConditionsSplashLabel1,
            Pair(
                privacyString,
                View.OnClickListener {
                    if (isClickable) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(baseActivityViewModel.getVdfTPrivacyPolicy(this@PrivacyPolicyActivity))
                            )
                        )
                        isClickable = false
                    }
                }
            )
        )
    }

    override fun setupObservers() {
    }

    /**
     * onResume calls this to re-enable the links after returning from the browser.
     */
    fun setClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    fun isClickable(): Boolean {
        return isClickable
    }

    companion object {
        /**
         * This is the same key used for the description label in setupStrings.
         */
        const val accept_terms_and_conditions = "TC_and_privacy_policy_description1"
        const val privacy_policy_splash_url = "<privacy_policy_splash_url>"
        const val terms_and_condition_splash_url = "<terms_and_conditions_splash_url>"
    }
}
