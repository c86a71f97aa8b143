/*
 * Gives every screen shared loading and popup overlays, relays view-model state to them, and
 * configures embedded WebViews. onCreate sets the night mode and subscribes the observers. onStart
 * inflates the two overlay layouts into android.R.id.content, so popup and loading fragments have
 * containers to go into. onResume and onPause register and unregister a local broadcast receiver
 * as a pair. Observers turn BaseActivityViewModel LiveData into fragment transactions, a recreate,
 * or JavaScript calls on the static webRefresh WebView, while openWebView matches loaded URLs
 * against partner redirect URLs to close the screen.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib
import com.ixvoza.smartlife.vpartner.domain.usecases.WebAppInterface
import com.ixvoza.smartlife.vpartner.presentation.generalUserError.GeneralUserErrorHandlingActivity
import com.ixvoza.smartlife.vpartner.presentation.loading.LoadingFragment
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupFragment
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupParameters
import com.ixvoza.smartlife.vpartner.presentation.webviewsExternal.WebViewExternalActivity
import com.ixvoza.smartlife.vpartner.util.Event
import com.ixvoza.smartlife.vpartner.util.MyContextWrapper
import com.ixvoza.smartlife.vpartner.util.SdkExceptions
import com.ixvoza.smartlife.vpartner.util.getTAG

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
    /**
     * Inflated popup layout, null until setupPopupLayout runs; while null, addPopupOverlay adds
     * nothing and closePopUp skips its first removal.
     */
    private var feedbackLayout: ConstraintLayout? = null
    /**
     * Inflated loading layout, null until setupLoading runs; changeLoadingState creates it on
     * demand.
     */
    private var loadingLayout: ConstraintLayout? = null
    val baseActivityViewModel: BaseActivityViewModel by viewModels()
    /**
     * One instance is kept so the remove in changeLoadingState targets the same object that
     * replace added.
     */
    private val loadingFragment: LoadingFragment = LoadingFragment.newInstance()

    abstract fun setupObservers()
    abstract fun setupStrings()
    abstract fun setupUI()
    abstract fun setupButtons()
    /**
     * Registered in onResume for the "myFunction" action; each broadcast asks the view model to
     * open the webview popup with the translated retry-button text. context!! throws if the
     * context is null.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            baseActivityViewModel.showPopUpWebView(this@BaseActivity.getTranslationsByKey(context!!, "qr_code_info_try_again_button"))
        }
    }

    private fun checkConnectionAndShowInternetFragment(webViewAccess: Boolean) {
        baseActivityViewModel.showInternetFragment(this, webViewAccess, this.supportFragmentManager, this)
    }

    /**
     * Inflates only once. Inflating with a null root drops the layout's root layout params, so
     * addView supplies default ones.
     */
    private fun setupLoading() {
        if (loadingLayout == null) {
            val mainView = this
                .window
                .decorView
                .rootView
                .findViewById(android.R.id.content) as ViewGroup?
            val inflater = applicationContext!!.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            loadingLayout = inflater.inflate(R.layout.loading_layout, null)
                    as ConstraintLayout
            // If the content view isn't found, the layout is still stored but never attached, and
            // the null check stops later retries.
            mainView?.addView(loadingLayout)
        }
    }

    private fun setupObserver() {
        // A non-empty status goes to the partner callback and is then cleared to "". The empty
        // value that comes back is ignored, so each status is delivered once.
        baseActivityViewModel.retrieveOnboardingStatus().asLiveData().observe(this, { onboardingStatus ->
            run {
                if (!onboardingStatus.isNullOrEmpty()) {
                    baseActivityViewModel.runPartnerCallback(onboardingStatus)
                    baseActivityViewModel.storeOnboardingStatus("")
                }
            }
        })
        baseActivityViewModel.openPopupWebview.observe(this, {
            addPopupOverlay(it!!)
        })
        baseActivityViewModel.isLoading.observe(this, {
            this.changeLoadingState(it)
        })
        // The value is replaced with Event(false) before recreate(). The view model outlives the
        // recreate, so this keeps the new instance from receiving the value that triggered it.
        baseActivityViewModel.updateLanguage.observe(this, { userTheme ->
            if (userTheme.hasBeenHandled) {
                baseActivityViewModel.updateLanguage.value = Event(false)
                recreate()
            }
        })
        // The token is placed inside a double-quoted JS string and passed to
        // window.refreshAccessToken on whichever WebView last went through openWebView.
        baseActivityViewModel.hasRefreshTokenIdtm.observe(this, { idtmToken ->
            BaseActivityViewModel.webRefresh.evaluateJavascript("window.refreshAccessToken(\"${idtmToken}\")") { }
        })
        baseActivityViewModel.showInternetFragment.observe(this, {
            this.checkConnectionAndShowInternetFragment( it )
        })
        baseActivityViewModel.openPopUpCloseSdk.observe(this, {
            addPopupOverlay(it!!)
        })
    }

    /**
     * Provides the popup_fragment and popup_webview_fragment containers used by addPopupOverlay
     * and closePopUp.
     */
    private fun setupPopupLayout() {
        if (feedbackLayout == null) {
            val mainView = this
                .window
                .decorView
                .rootView
                .findViewById(android.R.id.content) as ViewGroup?
            val inflater = applicationContext!!.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            feedbackLayout = inflater.inflate(R.layout.popup_layout, null)
                        as ConstraintLayout

            mainView?.let {it.addView(feedbackLayout) }
        }
    }

    /**
     * The webview popup layout goes into popup_webview_fragment and every other layout into
     * popup_fragment. commitAllowingStateLoss lets this run after state is saved, for example from
     * the observer set in onStop.
     */
    fun addPopupOverlay(parameters: PopupParameters) {
        if (feedbackLayout != null) {
            val popupFragment = PopupFragment.newInstance(parameters)
            supportFragmentManager.beginTransaction()
                .add(if (parameters.fragment == R.layout.fragment_popup_webview) R.id.popup_webview_fragment else R.id.popup_fragment,
                    popupFragment, popupFragment.getTAG())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Every subclass context is wrapped with the en/GB locale. newBase!! throws on null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase!!, "en", "GB"))
    }

    /**
     * With no layout yet, it builds one and recurses once. setupLoading always assigns
     * loadingLayout, so the second call takes the else branch. Showing replaces the content of
     * loading_fragment, and hiding removes the shared instance.
     */
    fun changeLoadingState(visibility: Boolean) {
        if (loadingLayout == null) {
            setupLoading()
            changeLoadingState(visibility)
        } else {
            if(visibility) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.loading_fragment, loadingFragment, LoadingFragment().getTAG())
                    .commitAllowingStateLoss()
            }
            else
            {
                supportFragmentManager
                    .beginTransaction()
                    .remove(loadingFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only the fragment in popup_fragment is removed with commit(). That throws if the state has
     * already been saved, unlike the commitAllowingStateLoss calls used elsewhere. Webview popups
     * and permission state are cleared afterwards.
     */
    fun closePopUp() {
        if (feedbackLayout != null) {
            val overlayFragment = supportFragmentManager.findFragmentById(R.id.popup_fragment)
            if(overlayFragment != null){
                supportFragmentManager
                    .beginTransaction()
                    .remove(overlayFragment)
                    .commit()
            }
        }
        this.finishPendingPopupWebviews()
        baseActivityViewModel.resetOpenPopupPermissions()
    }

    /**
     * Each PopupFragment gets its own removal and one popBackStack. The transactions run
     * asynchronously, so the list being looped over isn't changed during the loop.
     */
    fun finishPendingPopupWebviews() {
        supportFragmentManager.fragments.forEach {  fragment ->
            if( fragment is PopupFragment ){
                supportFragmentManager
                    .beginTransaction()
                    .remove( fragment )
                    .commitAllowingStateLoss()
                supportFragmentManager.popBackStack()
            }
        }
    }

    fun getTranslationsByKey(context: Context, key: String): String {
        return baseActivityViewModel.getTranslationsByKey(context, key)
    }

    fun getTranslationsByKey(key: String): String = getTranslationsByKey(this, key)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The visual mode ordinal plus one selects an AppCompat night mode: ordinal 0 gives 1
        // (MODE_NIGHT_NO) and ordinal 1 gives 2 (MODE_NIGHT_YES). A null mode follows the system.
        // It runs before super.onCreate so the theme applies to this creation.
        AppCompatDelegate.setDefaultNightMode( VPartnerLib.retrieveVisualMode?.let { it.ordinal + 1 } ?: AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM )
        super.onCreate(savedInstanceState)
        setupObserver()
    }

    override fun onPause() {
        super.onPause()
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        // Saves view-model state whenever the screen leaves the foreground; onRestoreInstanceState
        // reads it back.
        baseActivityViewModel.storeState()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d("BaseActivity", "***** onRestoreInstanceState *****")
        baseActivityViewModel.restoreState()
    }
    /**
     * Paired with onPause, so broadcasts open a popup only while the activity is in the
     * foreground.
     */
    override fun onResume() {
        super.onResume();

        // Register mMessageReceiver to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
            IntentFilter("myFunction"));
    }
    override fun onStart() {
        super.onStart()
        // Called on every start. The null checks inside mean only the first start inflates
        // anything.
        setupPopupLayout()
        setupLoading()
    }

    override fun onStop() {
        // Subscribes at most once, guarded by hasObservers. Lifecycle-bound observation delivers
        // only while the activity is started, so a permission popup requested while stopped is
        // shown on return.
        if (!baseActivityViewModel.openPopUpPermissions.hasObservers()) {
            baseActivityViewModel.openPopUpPermissions.observe(this, { it ->
                if (it != null) {
                    this.addPopupOverlay(it)
                }
            })
        }
        super.onStop()
    }

    /**
     * Installs a client that checks every loaded resource URL against the partner redirect URLs,
     * then applies settings and loads the URL on the view's message queue.
     */
    fun openWebView(webView: WebView, url: String, context: Context, isExternalWebview: Boolean = false) {
        webView.setWebViewClient(object : WebViewClient() {
            override fun onLoadResource(view: WebView?, s: String?) {
                Log.d("Redirecting to", s.toString())
                // Exact match against the nullable partner redirect URL; the payment handler is
                // recorded and this activity is finished.
                if(s.equals( baseActivityViewModel.getVPartnerUrls(context)?.redirectToPartnerUrl )){
                    baseActivityViewModel.storeWebviewHandler("payment")
                    finish()
                }
                // Prefix match. getVPartnerUrls!! throws if no URLs are available, and the finish
                // goes to the passed context as WebViewExternalActivity.
                if (s?.startsWith( baseActivityViewModel.getVPartnerUrls(context)!!.paymentRedirectUrl, ignoreCase = false ) == true) {
                    baseActivityViewModel.storeWebviewHandler("payment")
                    (context as WebViewExternalActivity).finish()
                }
                // Only a selfcare match skips super. A payment URL, for example, runs its branch
                // above and still reaches super.onLoadResource.
                if (s?.startsWith( baseActivityViewModel.getVPartnerUrls(context)!!.selfcareRedirectUrl, ignoreCase = false ) == true) {
                    baseActivityViewModel.storeWebviewHandler("selfcare")
                    finish()
                } else {
                    super.onLoadResource(view, s)
                }
            }
            // Acts only when the device reports a connection: it destroys the view and opens the
            // error activity with the WEBVIEW type. Offline loads are instead handled by the check
            // after loadUrl.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (baseActivityViewModel.getInternetStatus(context) == true) {
                    view.destroy()
                    val errorHandlerAct = Intent(context, GeneralUserErrorHandlingActivity::class.java)
                    errorHandlerAct.putExtra("Exception", SdkExceptions.WEBVIEW.type)
                    context.startActivity(errorHandlerAct)
                }

            }
            // Each request URL is handed to the view model's pinning check. Returning super's
            // result lets the WebView load the request normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request?.let {
                    baseActivityViewModel.processRequestCertificatePinning(request.url.toString())
                }
                return super.shouldInterceptRequest(view, request)
            }
        })

        // Posting defers the configuration and the load until the view's queue runs them on the UI
        // thread.
        webView.post(Runnable {
            webView.getSettings().setJavaScriptEnabled(true); //enable javascript
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false)
            webView.settings.allowFileAccess = false
            webView.settings.allowContentAccess = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // Page scripts reach this object as window.Android.
            webView.addJavascriptInterface(
                WebAppInterface(
                    context,
                    webView,
                    baseActivityViewModel
                ), "Android"
            )
            webView.getSettings().setLoadsImagesAutomatically(true)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            webView.getSettings()
                .setSupportMultipleWindows(true);

            // Anchor links are opened in an external viewer when isExternalWebview is set
            webView?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                    // Hit-tests every touch. Anchor links open through ACTION_VIEW only for
                    // external webviews. Returning false lets the WebView still handle the touch.
                    val hitTestResult = (v as WebView).hitTestResult
                    return when (hitTestResult.type) {
                        HitTestResult.SRC_ANCHOR_TYPE -> {
                            if(hitTestResult.extra != null && isExternalWebview ) {
                                val uri = hitTestResult.extra?.let { Uri.parse(it) }
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, uri)
                                )
                            }
                            false
                        }
                        else -> {
                            false
                        }
                    }

                }
            })

            // Stored statically so the refresh-token observer can reach this view.
            BaseActivityViewModel.webRefresh = webView
            webView.loadUrl(url)
            Log.d("Loading Webview with", url)
            // An offline status sets showInternetFragment, whose observer calls
            // checkConnectionAndShowInternetFragment.
            if(baseActivityViewModel.getInternetStatus( context ) == false) baseActivityViewModel.showInternetFragment.value = true
        })
    }

    /**
     * Passes the translated title, the no-button text and the yes-button text, in that order, to
     * the view model.
     */
    fun showPopUpCloseSDK() {
        baseActivityViewModel.setupPopCloseSDK( getTranslationsByKey( this, "exit_popup_title"),
                                                getTranslationsByKey( this, "exit_popup_no_button"),
                                                getTranslationsByKey( this, "exit_popup_yes_button"))
    }

    fun statusInternetConnection(): Boolean
    {
        return baseActivityViewModel.getInternetStatus(this)
    }

}
