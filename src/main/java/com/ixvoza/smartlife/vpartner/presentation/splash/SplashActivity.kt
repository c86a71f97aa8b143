/*
 * Shows the splash screen, loads the partner and sponsor logos on background threads, then routes
 * the user after a fixed delay. onCreate makes the window full screen and calls setupUI, which
 * switches the layout, starts one thread per logo and schedules the routing task on splashHandler.
 * Each logo comes over HTTP through URLConnection or from the app's assets. Each openConnection
 * and getInputStream call is reported to HttpUrlAspect through join points built from static parts
 * in the companion object. VPartnerLib.retrievePartnerLogo is read throughout to choose the layout
 * and the image view that receives the sponsor logo.
 */
package com.ixvoza.smartlife.vpartner.presentation.splash

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import com.ixvoza.lib.seclibng.aspects.network.HttpUrlAspect
import com.ixvoza.smartlife.vpartner.databinding.ActivitySplashBinding
import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.internet.InternetFragment
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupListener
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupResponse
import com.ixvoza.smartlife.vpartner.presentation.privacyPolicy.PrivacyPolicyActivity
import com.ixvoza.smartlife.vpartner.util.Const

import io.reactivex.disposables.CompositeDisposable

import java.net.URL

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Implements PopupListener so the close-SDK popup, which onBackPressed shows over
 * InternetFragment, reports its answer to onFeedbackAction.
 */
class SplashActivity : BaseActivity(),PopupListener {

   /**
    * Set in onCreate before setupUI runs. The logo threads touch it only inside runOnUiThread
    * blocks.
    */
   private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupUI, because loadPartnerLayout reads its views
        // synchronously.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // full screen: hide status and navigation bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // When insetsController is null the bars are left as they are.
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // A swipe brings the bars back for a moment, and they hide again on their own.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Before API 30, FLAG_FULLSCREEN passed as both value and mask hides the status bar.
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Runs after setContentView, so the views the logo methods change are already attached.
        setupUI()
        setupObservers()
    }

    /**
     * Cleared in onDestroy together with the pending splash task.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Bound to the main looper, so the delayed routing task runs on the UI thread.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    override fun onDestroy() {
        compositeDisposable.clear()
        // A null token removes every pending callback. A splash destroyed before the delay ends
        // then neither routes nor finishes.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    /**
     * Does nothing when the partner logo is null or empty. Otherwise a new thread loads the image,
     * sets it on icPartner and shows the partner layout. Any exception shows the default layout
     * instead.
     */
    private fun changePartnerLogo(){
        VPartnerLib.retrievePartnerLogo?.let {
            if (it.isNotEmpty()){
                Thread {
                    try {
                        if (VPartnerLib.retrievePartnerLogo!!.contains("http") && VPartnerLib.retrievePartnerLogo!!.contains("https")) {
                            val url = URL(VPartnerLib.retrievePartnerLogo)
                            // The join point pairs this URL with the static part
                            // partnerOpenConnectionPart. HttpUrlAspect is called in finally, so it
                            // is told after openConnection whether the call returns or throws.
                            val openConnectionPoint = Factory.makeJP(partnerOpenConnectionPart, null, url)
                            // An exception thrown here is still reported in finally, then reaches
                            // the outer catch, which restores the default layout.
                            val connection = try {
                                url.openConnection()
                            } finally {
                                HttpUrlAspect.aspectOf().afterOpenConnection(openConnectionPoint)
                            }
                            // This join point takes the connection as its target, where the
                            // previous one took the URL.
                            val getInputStreamPoint = Factory.makeJP(partnerGetInputStreamPart, null, connection)
                            // A failing getInputStream is reported twice, first by
                            // afterGetInputStream in finally and then by
                            // logAfterThrowingAllMethods. The rethrow then lets the outer catch
                            // restore the default layout.
                            val input = try {
                                try {
                                    connection.getInputStream()
                                } finally {
                                    HttpUrlAspect.aspectOf().afterGetInputStream(getInputStreamPoint)
                                }
                            } catch (e: Exception) {
                                HttpUrlAspect.aspectOf().logAfterThrowingAllMethods(getInputStreamPoint, e)
                                throw e
                            }
                            // use closes the stream after decoding. If the bytes are not an image,
                            // decodeStream returns null and the view is cleared, but the layout
                            // still switches below.
                            val myBitmap = input.use { BitmapFactory.decodeStream(it) }
                            runOnUiThread {
                                binding.icPartner.setImageBitmap(
                                    myBitmap
                                )
                            }
                        } else {
                            // The path is relative to the assets folder, so "logos/p.png" opens
                            // that file. A missing file throws and leads to the default layout.
                            val inputstream = VPartnerLib.retrievePartnerLogo!!.let { it1->
                                assets.open(it1)
                            }
                            // A null source name is passed, so the drawable has no name.
                            val drawable = inputstream.use { Drawable.createFromStream(it, null) }
                            runOnUiThread {
                                binding.icPartner.setImageDrawable(
                                    drawable
                                )
                            }
                        }
                        // This is posted after the image post, so on the UI thread the image is
                        // set before the partner layout appears.
                        runOnUiThread {
                           binding.clSplashVodafone.visibility = View.GONE
                           binding.clSplashVodafoneWithPartner.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // This also reverts a switch that loadPartnerLayout already made.
                        runOnUiThread {
                            binding.clSplashVodafone.visibility = View.VISIBLE
                            binding.clSplashVodafoneWithPartner.visibility = View.GONE
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Does the same as changePartnerLogo on its own thread. The target view and the layout switch
     * depend on whether a partner logo is set. The two threads finish in no fixed order, so the
     * last visibility change posted decides the layout.
     */
    private fun changeSponsorLogo(){
        VPartnerLib.retrieveSponsorLogo?.let {
            if (it.isNotEmpty()){
                Thread {
                    try {
                            if (VPartnerLib.retrieveSponsorLogo!!.contains("http") && VPartnerLib.retrieveSponsorLogo!!.contains("https")) {
                                val url = URL(VPartnerLib.retrieveSponsorLogo)
                                // Uses the sponsor static parts, so these reports are kept apart
                                // from the partner logo calls.
                                val openConnectionPoint = Factory.makeJP(sponsorOpenConnectionPart, null, url)
                                val connection = try {
                                    url.openConnection()
                                } finally {
                                    HttpUrlAspect.aspectOf().afterOpenConnection(openConnectionPoint)
                                }
                                val getInputStreamPoint = Factory.makeJP(sponsorGetInputStreamPart, null, connection)
                                // Uses the same double reporting on failure as the partner path,
                                // then rethrows to the outer catch.
                                val input = try {
                                    try {
                                        connection.getInputStream()
                                    } finally {
                                        HttpUrlAspect.aspectOf().afterGetInputStream(getInputStreamPoint)
                                    }
                                } catch (e: Exception) {
                                    HttpUrlAspect.aspectOf().logAfterThrowingAllMethods(getInputStreamPoint, e)
                                    throw e
                                }
                                // The stream is closed once decoding returns. A null bitmap still
                                // reaches the view.
                                val myBitmap = input.use { BitmapFactory.decodeStream(it) }
                                runOnUiThread {
                                    // When the partner logo is null or an empty string, the sponsor
                                    // image goes into icPartnerLogo. Otherwise it goes into
                                    // icVdfWithPartner.
                                    if(VPartnerLib.retrievePartnerLogo.isNullOrEmpty()){
                                        binding.icPartnerLogo.setImageBitmap(
                                            myBitmap
                                        )
                                    }else {
                                        binding.icVdfWithPartner.setImageBitmap(
                                            myBitmap
                                        )
                                    }
                                }
                            } else {
                                // Any value that fails the URL test is taken as an asset path.
                                val inputstream = VPartnerLib.retrieveSponsorLogo!!.let { it1->
                                    assets.open(it1)
                                }
                                val drawable = inputstream.use { Drawable.createFromStream(it, null) }
                                runOnUiThread {
                                    // The partner logo is read again when this block runs on the
                                    // UI thread, not when the thread started.
                                    if(VPartnerLib.retrievePartnerLogo.isNullOrEmpty()){
                                        binding.icPartnerLogo.setImageDrawable(
                                            drawable
                                        )
                                    }else {
                                        binding.icVdfWithPartner.setImageDrawable(
                                            drawable
                                        )
                                    }
                                }
                            }
                        // The layout is switched here only when the partner logo is null or empty.
                        // When a partner logo is set, changePartnerLogo and loadPartnerLayout own the
                        // switch.
                        runOnUiThread {
                            if(VPartnerLib.retrievePartnerLogo.isNullOrEmpty()){
                                binding.clSplashVodafone.visibility = View.GONE
                                binding.clSplashVodafoneWithPartner.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                        // Shows the default layout even when a partner logo thread has already
                        // shown the partner layout.
                        runOnUiThread {
                            binding.clSplashVodafone.visibility = View.VISIBLE
                            binding.clSplashVodafoneWithPartner.visibility = View.GONE
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Switches the layout synchronously before either logo thread starts, so the partner layout
     * shows at once. A thread that fails may switch it back.
     */
    private fun loadPartnerLayout(){
        VPartnerLib.retrievePartnerLogo?.let {
            if (it.isNotEmpty()){
                binding.clSplashVodafone.visibility = View.GONE
                binding.clSplashVodafoneWithPartner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * After Const.SPLASH_DISPLAY_LENGTH the main thread waits in runBlocking for the stored terms
     * state. If the terms are accepted and there is a connection, it starts SDK auth and finishes.
     * If they are accepted with no connection, it sets showInternetFragment and stays. If they are
     * not accepted, it stores the entry point and opens PrivacyPolicyActivity.
     */
    private fun splashScreenDuration(){
        splashHandler.postDelayed({
            runBlocking {
                // first() takes only the first value the flow emits, and runBlocking holds the UI
                // thread until that value arrives.
                val value = baseActivityViewModel.retrieveStateOfTermsAndConditions().first()
                if (value){
                    if (statusInternetConnection()) {
                        baseActivityViewModel.initiateSDKAuth(this@SplashActivity)
                        finish()
                    } else {
                        // The activity is not finished on this branch, so it stays open.
                        baseActivityViewModel.showInternetFragment.value = false
                    }
                }else{
                    // This reads Activity.intent before the local below shadows it. When the
                    // extras or the key are missing, toString on null stores the string "null".
                    baseActivityViewModel.storeEntryPoint(intent.extras?.getString("entryPoint").toString())
                    val intent = Intent(this@SplashActivity, PrivacyPolicyActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }, Const.SPLASH_DISPLAY_LENGTH)
    }


    /**
     * The splash screen has no strings to set up.
     */
    override fun setupStrings() {
    }

    /**
     * The order matters: the synchronous layout switch comes first, then the two logo threads,
     * then the timer. The timer starts without waiting for the threads to finish.
     */
    override fun setupUI() {
        loadPartnerLayout()
        changePartnerLogo()
        changeSponsorLogo()
        splashScreenDuration()
    }

    /**
     * Action tags other than these two are ignored.
     */
    override fun onFeedbackAction(feedBackResponse: PopupResponse) {
        when(feedBackResponse.actionTag){
            "POPUP_YES" -> {
                baseActivityViewModel.finishSdk(this@SplashActivity)
            }
            "POPUP_NO" -> {
                // Closes the popup and leaves the SDK running.
                closePopUp()
            }
        }
    }

    override fun setupObservers() {

    }

    override fun setupButtons() {

    }

    /**
     * super is never called, so a back press always either shows the close popup or finishes the
     * SDK. A back press never just pops a fragment.
     */
    override fun onBackPressed() {
        // if not on internet fragment, finish activity
        val fragments = supportFragmentManager.fragments
        var isInternetFragment = false
        // showPopUpCloseSDK is called once for each InternetFragment found, not only once.
        for (fragment in fragments) {
            if (fragment is InternetFragment) {
                isInternetFragment = true
                showPopUpCloseSDK()
            }
        }
        // With no InternetFragment present, the SDK finishes without a prompt.
        if (!isInternetFragment) {
            baseActivityViewModel.finishSdk(this)
        }
    }


    /**
     * Holds the four join point static parts the logo threads pass to Factory.makeJP.
     */
    companion object {
        @JvmStatic
        private lateinit var sponsorOpenConnectionPart: JoinPoint.StaticPart
        @JvmStatic
        private lateinit var sponsorGetInputStreamPart: JoinPoint.StaticPart
        @JvmStatic
        private lateinit var partnerOpenConnectionPart: JoinPoint.StaticPart
        @JvmStatic
        private lateinit var partnerGetInputStreamPart: JoinPoint.StaticPart

        /**
         * The static parts are built once when the class loads, so they are set before any logo
         * thread reads them. The sponsor parts serve the sponsor logo calls, and the partner parts
         * serve the partner logo calls.
         */
        init {
            // The Factory is given the file name and SplashActivity's class. Each makeSJP call
            // takes the kind METHOD_CALL, a method signature and a trailing number that is passed
            // through unchanged.
            Factory(
                "SplashActivity.kt",
                SplashActivity::class.java
            ).run {
                // Describes URL.openConnection, which declares IOException and returns
                // URLConnection. It is used only by changeSponsorLogo.
                sponsorOpenConnectionPart = makeSJP(
                    JoinPoint.METHOD_CALL,
                    makeMethodSig(
                        "1",
                        "openConnection",
                        "java.net.URL",
                        "",
                        "",
                        "java.io.IOException",
                        "java.net.URLConnection"
                    ),
                    138
                )
                // Describes URLConnection.getInputStream, which declares IOException and returns
                // InputStream. It is used only by changeSponsorLogo.
                sponsorGetInputStreamPart = makeSJP(
                    JoinPoint.METHOD_CALL,
                    makeMethodSig(
                        "1",
                        "getInputStream",
                        "java.net.URLConnection",
                        "",
                        "",
                        "java.io.IOException",
                        "java.io.InputStream"
                    ),
                    138
                )
                // Has the same openConnection signature as the sponsor part but is kept as its own
                // object. It is read only by changePartnerLogo.
                partnerOpenConnectionPart = makeSJP(
                    JoinPoint.METHOD_CALL,
                    makeMethodSig(
                        "1",
                        "openConnection",
                        "java.net.URL",
                        "",
                        "",
                        "java.io.IOException",
                        "java.net.URLConnection"
                    ),
                    182
                )
                // Has the same getInputStream signature as the sponsor part. It is read only by
                // changePartnerLogo.
                partnerGetInputStreamPart = makeSJP(
                    JoinPoint.METHOD_CALL,
                    makeMethodSig(
                        "1",
                        "getInputStream",
                        "java.net.URLConnection",
                        "",
                        "",
                        "java.io.IOException",
                        "java.io.InputStream"
                    ),
                    182
                )
            }
        }
    }

}
