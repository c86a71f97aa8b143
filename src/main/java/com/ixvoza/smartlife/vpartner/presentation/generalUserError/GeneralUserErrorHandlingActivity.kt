/*
 * Shows an error screen chosen by the launching intent's "Exception" and "ExceptionTag" extras.
 * For IDTM errors it tries to recover before drawing anything, either by re-authenticating or by
 * re-initializing the library. onCreate launches a coroutine on uiScope that reads the stored IDTM
 * auth status, runs the recovery branch, and then calls setupUI, setupButtons, setupObservers and
 * setupStrings in that order. authExceptions sets generalErrorViewModel.isLoading, and the
 * observer turns it into the loading indicator. isClickable lets the support link start one
 * browser activity until the screen resumes again.
 */
package com.ixvoza.smartlife.vpartner.presentation.generalUserError

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.ixvoza.idtmlib.utils.InitConfig
import com.ixvoza.smartlife.vpartner.MyApplication
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.databinding.ActivityErrorLoginBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.idtm.MyInitializeObserver
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.Const
import com.ixvoza.smartlife.vpartner.util.empty
import com.ixvoza.smartlife.vpartner.util.MakeLinks
import com.ixvoza.smartlife.vpartner.util.SdkExceptions
import com.ixvoza.smartlife.vpartner.util.setOnSingleClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.text.replace

class GeneralUserErrorHandlingActivity : BaseActivity(){
    private val generalErrorViewModel by viewModels<GeneralUserErrorViewModel>()
    private lateinit var binding : ActivityErrorLoginBinding
    /**
     * Guards the support-link listener in setupStrings; onResume sets it back to true.
     */
    private var isClickable = true
    private val job = Job()
    /**
     * Runs on the main thread and is bound to job, which onDestroy cancels so unfinished launched
     * blocks stop with the activity.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Back press ends the whole SDK flow through the shared view model instead of only closing
     * this screen.
     */
    override fun onBackPressed() {
        baseActivityViewModel.finishSdk(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_error_login)
        binding = ActivityErrorLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A coroutine is needed because the IDTM branch suspends on first(); the setup calls
        // follow it, so views and strings are set only after recovery has been started.
        uiScope.launch {
            val exception = intent.extras?.getString("Exception")

            if(exception == SdkExceptions.INTERNET_CONNECTION.type){
                // For a connection error the shared flag is set to false, so the internet fragment
                // is not requested on top of this screen.
                baseActivityViewModel.showInternetFragment.value = false
            } else if(exception == SdkExceptions.IDTM.type){

                // first() takes the current stored status, for example "LOGGED_IN"; a null or any
                // other value makes the re-authentication branches below do nothing.
                val exceptionTag = baseActivityViewModel.retrieveAuthStatusIdtmSession()
                handleIdtmExceptions(exceptionTag.first())
            }

            setupUI()
            setupButtons()
            setupObservers()
            setupStrings()
        }
    }

    override fun onResume() {
        super.onResume()
        isClickable = true
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    private fun handleIdtmExceptions(authStatus : String?){
        // An INITIALIZE tag or any unknown tag re-authenticates only when the status is LOGGED_IN,
        // while AUTHENTICATION re-initializes the library without checking the status.
        val exceptionTag = intent.extras?.getString("ExceptionTag")
        when(exceptionTag){
            SdkExceptions.INITIALIZE.type -> {
                initExceptions(authStatus)
            }
            SdkExceptions.AUTHENTICATION.type -> {
                authExceptions()
            }
            else -> {
                otherExceptions(authStatus)
            }
        }
    }

    /**
     * IDTM exception handling
     * When SDK cannot initialize correctly.
     */
    private fun initExceptions(exceptionTag : String?) {
        if(exceptionTag == "LOGGED_IN"){
            // The status is stored as LOGGED_OUT before authenticating again, so reaching this
            // screen again before it changes triggers no second attempt.
            baseActivityViewModel.storeAuthStatusIdtmSession("LOGGED_OUT")
            baseActivityViewModel.authenticateIdtm(
                this,
                false,
                false,
                null,
                false
            )
        }
    }

    /**
     * IDTM exception handling
     * When an authentication error happens. Restart IDTM Initialization.
     */
    private fun authExceptions() {

        // Loading is turned on while initialization is requested; setupObservers maps the value to
        // changeLoadingState.
        generalErrorViewModel.setLoadingState(true)

        val initConfig = InitConfig(
            MyApplication().getIdtmEnvironmentType(),
            baseActivityViewModel.getClientIdFromPartnerCredentials(this),
            "https://portal.example/",
            Const.ID_GATEWAY_ACR_MOBILE,
            Const.ID_GATEWAY_ACR_WIFI,
            baseActivityViewModel.getDefaultConfigurationScopeList(this),
            Const.LOGIN_HINT)

        // A new MyApplication instance is used to reach the library. If getIdtmLib returns null,
        // initialize is skipped, but the loading timer below still runs.
        MyApplication().getIdtmLib(this)?.initialize(initConfig,
            MyInitializeObserver(
                context = this,
                authException = true,
                generalErrorViewModel,
                baseActivityViewModel
            ))

        // Loading is hidden after a fixed 1000 ms whether or not initialization has reported back;
        // the observer also receives generalErrorViewModel and can change the state.
        Handler(Looper.getMainLooper()).postDelayed({
            generalErrorViewModel.setLoadingState(false)
        },1000)
    }

    /**
     * Same recovery as initExceptions, used for every tag other than INITIALIZE and
     * AUTHENTICATION.
     */
    private fun otherExceptions(exceptionTag : String?){
        if(exceptionTag == "LOGGED_IN") {
            baseActivityViewModel.storeAuthStatusIdtmSession("LOGGED_OUT")
            baseActivityViewModel.authenticateIdtm(
                this,
                false,
                false,
                null,
                false
            )
        }
    }

    private fun navigationToWebView(){
        val intent = Intent(this, WebViewGeneralActivity::class.java)
        startActivity(intent)
    }

    override fun setupUI() {
        changeLoadingState(false)
        // A missing extra gives null, so the homepage panel becomes visible only for an explicit
        // true.
        val homePage = intent.extras?.getBoolean("goToHomepage")
        if(homePage == true){
            binding.clLoginErrorHomepage.visibility = View.VISIBLE
        }
    }

    override fun setupButtons() {
        // The action depends on the exception type, and the screen always closes afterwards. For
        // CONFIGURATIONS or CUSTOMER without a connection, nothing is reloaded and the screen just
        // closes.
        binding.loginErrorButton.setOnSingleClickListener {
            val exception = intent.extras?.getString("Exception")
            if(exception == SdkExceptions.IDTM.type){
                baseActivityViewModel.startIdtm(this)
            } else if(exception == SdkExceptions.CONFIGURATIONS.type || exception == SdkExceptions.CUSTOMER.type){
                if(statusInternetConnection()){
                    finish()
                    baseActivityViewModel.getAllPartnerConfigurations(this)
                }
            } else if(exception == SdkExceptions.WEBVIEW.type){
                baseActivityViewModel.finishSdk(this)
            }
            finish()
        }

        // Opens the general web view and closes this screen, so going back does not return here.
        binding.loginErrorButtonHomepageTryAgain.setOnSingleClickListener {
            navigationToWebView()
            finish()
        }

        binding.loginErrorButtonHomepageGo.setOnSingleClickListener {
            baseActivityViewModel.finishSdk(this)
        }

        binding.loginErrorHomepageButton.setOnSingleClickListener {
            finish()
            baseActivityViewModel.finishSdk(this)
        }
    }

    override fun setupObservers() {
        generalErrorViewModel.isLoading.observe(this) { loading ->
            changeLoadingState(loading)
        }
    }

    override fun setupStrings() {
        val currContext = this

        uiScope.launch {
            val exception = intent.extras?.getString("Exception")
            // Login wording is used only for IDTM errors whose partner code is valid; every other
            // case gets generic wording.
            val validPartner = if (exception == SdkExceptions.IDTM.type) {
                baseActivityViewModel.retrieveValidPartnerCode().first()
            } else {
                false
            }

            if (validPartner) {
                binding.loginErrorMessage.text =
                    currContext.getTranslationsByKey("login_error_message")
                // The placeholder tokens are removed from the shown text, and the words between
                // them remain as plain text for MakeLinks to find.
                binding.loginErrorDescription.text =
                    currContext.getTranslationsByKey("login_error_description")
                        .replace("<contact_support_url>", String.empty())
                binding.loginErrorButton.text =
                    currContext.getTranslationsByKey("login_error_button")
            } else {
                binding.loginErrorMessage.text =
                    currContext.getTranslationsByKey("generic_error_message")
                binding.loginErrorDescription.text =
                    currContext.getTranslationsByKey("generic_error_description")
                        .replace("<contact_support_url>", String.empty())
                binding.loginErrorButton.text =
                    currContext.getTranslationsByKey("generic_error_try_again_button")
            }

            // Example: for "Please <contact_support_url>contact us<contact_support_url> today",
            // substringAfter and then substringBefore yield "contact us". Without a placeholder,
            // both calls return the whole description.
            val boldTextSupport =
                if (validPartner) {
                    currContext.getTranslationsByKey("login_error_description")
                        .substringAfter(contact_support_url)
                        .substringBefore(contact_support_url)
                } else {
                    currContext.getTranslationsByKey("generic_error_description")
                        .substringAfter(contact_support_url)
                        .substringBefore(contact_support_url)
                }

            binding.loginErrorButtonHomepageTryAgain.text = currContext.getTranslationsByKey("generic_error_try_again_button")
            binding.loginErrorButtonHomepageGo.text = currContext.getTranslationsByKey("generic_error_go_to_homepage_button")
            binding.loginErrorHomepageButton.text = currContext.getTranslationsByKey("generic_error_go_to_homepage_button")

            // Pairs the extracted support text with a listener that opens the translated
            // contact_support_url in a viewing activity.
            MakeLinks.makeLinks(binding.loginErrorDescription, *arrayOf(
                Pair(
                    boldTextSupport, View.OnClickListener {
                        if (isClickable) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    currContext.getTranslationsByKey("contact_support_url").toUri()
                                )
                            )
                            // Set only after a launch, so repeated taps start one activity until
                            // onResume clears the flag.
                            isClickable = false
                        }
                    }
                )
            ))

        }
    }

    companion object{
        /**
         * Token that marks the start and end of the support-link text inside translated
         * descriptions.
         */
        const val contact_support_url = "<contact_support_url>"
    }
}
