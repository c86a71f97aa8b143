/*
 * Hosts a WebView whose start page is chosen from the launching intent's extras and from stored
 * state, and passes native events back into that page by calling window-level JavaScript
 * functions. onCreate shows a loading state and defers observers, UI, buttons and strings by three
 * seconds. setupUI then reads the entry point, login-info flag and account status from the base
 * view model's flows, and either picks a URL or redirects to LoginInfoActivity. Results come back
 * through onResume (a stored handler name), onActivityResult (an image sent as Base64), and popup
 * and permission callbacks, while back presses clear popups before following a stored back action
 * type.
 */
package com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.viewModels
import com.ixvoza.smartlife.vpartner.databinding.ActivityWebviewsGeneralBinding
import com.ixvoza.smartlife.vpartner.presentation.addDevice.AddDeviceActivity
import com.ixvoza.smartlife.vpartner.presentation.internet.InternetFragment
import com.ixvoza.smartlife.vpartner.presentation.ixrerex.IxrerexActivity
import com.ixvoza.smartlife.vpartner.presentation.ixrerex.IxrerexHelper
import com.ixvoza.smartlife.vpartner.presentation.ixrerex.IxrerexPermissionChecker
import com.ixvoza.smartlife.vpartner.presentation.loginInfo.LoginInfoActivity
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupFragment
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupListener
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupResponse
import com.ixvoza.smartlife.vpartner.util.ImageUtils
import com.ixvoza.smartlife.vpartner.util.PermissionsManager
import com.ixvoza.smartlife.vpartner.util.VPartnerSettings
import com.ixvoza.smartlife.vpartner.util.Const
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Implements PopupListener to receive popup button taps, and IxrerexPermissionChecker so that
 * handlePermissionCheck can rerun the camera check.
 */
@AndroidEntryPoint
class WebViewGeneralActivity : Hilt_WebViewGeneralActivity(),
    PopupListener, IxrerexPermissionChecker {

    companion object {
        /**
         * Shared by every instance of this activity; each onCreate overwrites it, and onDestroy
         * tears down the view of its own instance.
         */
        lateinit var webView: WebView
        /**
         * onActivityResult uses this as the image location when a result is treated as coming from
         * the camera; while it is null, the forced unwrap inside the try throws and the page
         * receives the text null.
         */
        var outputFileUri: Uri? = null
        /**
         * Request code matched in onActivityResult; only results that carry this code and
         * RESULT_OK are forwarded to the page.
         */
        const val REQUEST_IMAGE_CAPTURE = 1
        lateinit var currentPhotoPath: String
    }

    private lateinit var binding: ActivityWebviewsGeneralBinding
    private lateinit var ixrerexHelper: IxrerexHelper
    private val webViewGeneralViewModel: WebViewGeneralViewModel by viewModels()
    /**
     * Parent of every coroutine in uiScope; cancelling it in onDestroy stops pending flow reads
     * from reaching the destroyed WebView.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Main-looper handler for the delayed setup; onDestroy removes all of its callbacks, so setup
     * never runs after destroy.
     */
    private val setupHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewsGeneralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ixrerexHelper = IxrerexHelper(this, baseActivityViewModel)
        // Loading stays on for the whole delay and is switched off only after the four setup steps
        // have run.
        changeLoadingState(true)

        // Runs 3000 ms later; setupObservers is placed before setupUI so the LiveData observers
        // exist before the page starts loading.
        setupHandler.postDelayed({
            setupObservers()
            setupUI()
            setupButtons()
            setupStrings()
            changeLoadingState(false)
        }, 3000)

        // Assigned in every onCreate, so the lateinit is set once any instance has been created.
        webView = binding.webviewGeneral
    }

    override fun onDestroy() {
        job.cancel()
        setupHandler.removeCallbacksAndMessages(null)
        // Tears down this instance's own view from the binding rather than the shared companion
        // field, which a newer instance may already have overwritten.
        val ownWebView = binding.webviewGeneral
        // Swaps in empty HTML and clears history, then detaches the view from its parent before
        // destroying it; super.onDestroy runs last.
        ownWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        ownWebView.clearHistory()
        (ownWebView.parent as? ViewGroup)?.removeView(ownWebView)
        ownWebView.removeAllViews()
        ownWebView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        // The coroutine is dispatched, so it runs after onResume returns. A stored "payment" or
        // "selfcare" name calls the matching window function, then stores an empty name so the
        // call happens once per stored value; any other value, including empty, only prints.
        uiScope.launch {
            when (baseActivityViewModel.retrieveWebviewHandler().first()) {
                "payment" ->
                {
                    binding.webviewGeneral.evaluateJavascript("window.paymentFinishedHandler()") {}
                    baseActivityViewModel.storeWebviewHandler("")
                }
                "selfcare" ->
                {
                    binding.webviewGeneral.evaluateJavascript("window.profileSetupFinishedHandler()") {}
                    baseActivityViewModel.storeWebviewHandler("")
                }
                else -> println("Unknown Handler")
            }
        }
        super.onResume()
        webViewGeneralViewModel.onResume()
    }

    override fun setupUI() {
        uiScope.launch {
            // Routing order: stored entry point and login-info flag first, then the url extra,
            // then account status, then the hasImei extra.
            val ep =
                baseActivityViewModel.retrieveEntryPoint().first()
            // Unless the entry point is manageSubscriptions, a set login-info flag finishes this
            // activity and forwards all extras, plus entryPoint and hasImei=true, to
            // LoginInfoActivity.
            if (ep != "manageSubscriptions" && baseActivityViewModel.retrieveShowLoginInfo()) {
                finish()
                val intent = Intent(this@WebViewGeneralActivity, LoginInfoActivity::class.java)
                intent.putExtras(this@WebViewGeneralActivity.intent.extras!!)
                intent.putExtra("entryPoint", ep)
                intent.putExtra("hasImei", true)
                startActivity(intent)
            } else {
                // A non-empty url extra takes priority; the top bar is shown only when hasNavBar
                // is true, and a missing hasNavBar counts as false.
                if (!intent.extras?.getString("url").isNullOrEmpty()) {
                    val hasNavBar = intent.extras?.getBoolean("hasNavBar") == true
                    binding.topBarNavigationWebview.visibility = if (hasNavBar) View.VISIBLE else View.GONE
                    openWebView(binding.webviewGeneral,
                        intent.extras?.getString("url").toString(), this@WebViewGeneralActivity
                    )
                }
                else if (baseActivityViewModel.isNonVodafoneCustomer() && baseActivityViewModel.retrieveAccountStatus().first() != "READY") {
                    binding.topBarNavigationWebview.visibility = View.GONE
                    openWebView(binding.webviewGeneral,
                        VPartnerSettings.baseUrl + "vodafone-account?status=",
                        this@WebViewGeneralActivity)
                }
                else {
                    // With hasImei, product-confirmation opens and the login-info flag is set to
                    // true. A later setupUI with a different entry point then redirects to
                    // LoginInfoActivity instead.
                    val hasImei = intent.extras?.getBoolean("hasImei") == true
                    if(hasImei){
                        binding.topBarNavigationWebview.visibility = View.GONE
                        openWebView(binding.webviewGeneral,
                            VPartnerSettings.baseUrl + "product-confirmation",
                            this@WebViewGeneralActivity)
                        baseActivityViewModel.storeShowLoginInfo(true)
                    } else {
                        binding.topBarNavigationWebview.visibility = View.GONE
                        openWebView(binding.webviewGeneral,
                            VPartnerSettings.baseUrl + "subscription-list",
                            this@WebViewGeneralActivity)
                    }
                }
                // Any flavor other than prod turns on WebView contents debugging, which is a
                // process-wide setting.
                if (baseActivityViewModel.getCurrentProductFlavor() != "prod")
                    WebView.setWebContentsDebuggingEnabled(true)
            }
        }
    }

    override fun setupStrings() {
        val extras = intent.extras
        // When the key is missing or empty, the title keeps its layout text; otherwise the key is
        // passed to getTranslationsByKey.
        val title = extras?.getString("navbarTitleKey")

        if (!title.isNullOrEmpty() ) {
            binding.navbarTitleKey.text =
                getTranslationsByKey(this, intent.extras?.getString("navbarTitleKey").toString())
        }
    }

    override fun setupObservers() {
        // A true value starts the camera permission check; false is ignored.
        webViewGeneralViewModel.checkIxrerexPermissions.observe(this) {
            if (it) {
                checkCameraPermissionsForIxrerex()
            }
        }
        // Null parameters are skipped here, while the edit-device observer below unwraps its value
        // with no null check.
        baseActivityViewModel.openPopUpPermissions.observe(this) { popupFragmentParameters ->
            popupFragmentParameters?.let {
                addPopupOverlay(it)
            }
        }
        baseActivityViewModel.openPopUpEditDevice.observe(this) {
            addPopupOverlay(it!!)
        }
    }

    override fun setupButtons() {
        binding.btnBackWebview.setOnClickListener {
            goBack()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // A result with no data URI, or with action ACTION_IMAGE_CAPTURE, counts as
                // camera: it uses outputFileUri and format jpg. Otherwise the returned URI is used
                // with its extension stripped of dots, so ".png" becomes "png".
                val isCamera = data?.data == null || data.action == MediaStore.ACTION_IMAGE_CAPTURE
                val selectedImageUri = (
                    if (isCamera) outputFileUri else data?.data
                )
                val formatImage = if(isCamera) "jpg" else ImageUtils.getFileExtension(selectedImageUri, contentResolver).toString().replace(".","")

                Log.d("FORMATTYPE",formatImage)

                val bitmap: Bitmap? = try {
                    val source = ImageDecoder.createSource(contentResolver, selectedImageUri!!)
                    ImageDecoder.decodeBitmap(source)
                } catch (e: Exception) {
                    Log.e("ImageDecoder", e.toString())
                    null
                }

                // Both values stay null if decoding failed, so the page still receives a call with
                // the text null as its first argument.
                val reducedBitmap = bitmap?.let { ImageUtils.reduceBitmapSize(it, 1024 * 1024) }
                val base64String = reducedBitmap?.let { ImageUtils.getBase64String(it, 80) }

                uiScope.launch {
                    // Builds window.<stored handler>("<base64>", "<format>"); for a handler named
                    // onImage and a picked png, this is window.onImage("<data>", "png").
                    binding.webviewGeneral.evaluateJavascript(
                        "window.${
                        baseActivityViewModel.retrieveDeviceImageHandler().first()
                        }(\"${base64String}\", \"${formatImage}\")"
                    ) {}
                }
            }
        }
    }

    override fun onBackPressed() {
        var handled = false
        var isPopupVisible = false

        // Each attached fragment is checked. An InternetFragment shows the close popup and marks
        // the press handled; each PopupFragment is removed, the back stack is popped and the
        // permissions popup is reset.
        supportFragmentManager.fragments.forEach { fragment ->
            if(fragment is InternetFragment){
                showPopUpCloseSDK()
                handled = true
            }
            else if (fragment is PopupFragment) {
                isPopupVisible = true
                supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                supportFragmentManager.popBackStack()

                // Reset openPopup
                baseActivityViewModel.resetOpenPopupPermissions()
            }
        }

        // The stored back action type is read in a coroutine on the main dispatcher.
        uiScope.launch {
            // Only unhandled presses read the stored type. If a popup was just closed, noAction,
            // backHandler and unknown types do nothing more, while close and back still act.
            if (!handled) {
                val type =
                    baseActivityViewModel.retrieveActionTypeBackPressedWebView().first()

                when (type) {
                    "noAction" -> if (!isPopupVisible) showPopUpCloseSDK()
                    "close" -> {
                        finish()
                        baseActivityViewModel.finishSdk(this@WebViewGeneralActivity)
                    }
                    "back" -> goBack()
                    "backHandler" -> if (!isPopupVisible)
                        // backHandler calls the window function whose name is stored under a
                        // separate key.
                        callWebviewHandler(baseActivityViewModel.retrieveActionTypeHandlerBackPressedWebView().first()!!)
                    else -> if (!isPopupVisible) showPopUpCloseSDK()
                }
            }
        }
    }

    override fun onFeedbackAction(feedBackResponse: PopupResponse) {
        // Every response closes the popup first; unknown tags do nothing else.
        closePopUp()
        when (feedBackResponse.actionTag) {
            "POPUP_YES" -> {
                baseActivityViewModel.finishSdk(this)
                baseActivityViewModel.storeOnboardingStatusFail()
            }
            "POPUP_GALLERY" -> {
                // Without read permission, the gallery permission popup is shown; once granted,
                // onRequestPermissionsResult opens the gallery.
                if(!PermissionsManager.checkExternalStorageRead(this))
                    baseActivityViewModel.showPopUpGalleryPermissions(this)
                else // open gallery or option menu
                    ImageUtils.openImageIntent(this, feedBackResponse.actionTag)
            }
            "POPUP_TAKE_PHOTO" -> {
                if (!PermissionsManager.checkCameraPermission(this)) {
                    baseActivityViewModel.showPopUpCameraPermissions(this)
                } else{
                    ImageUtils.openImageIntent(this, feedBackResponse.actionTag)
                }
            }
            "POPUP_SETTINGS" -> {
                // Opens this app's system details screen, built from a package: URI, after telling
                // the contact handler and the view model to continue.
                baseActivityViewModel.runContactHandler()
                webViewGeneralViewModel.onOpenSettings()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            "POPUP_DISMISS" -> {
                baseActivityViewModel.runContactHandler()
                // The view model decides whether dismissing the popup also navigates back.
                if (webViewGeneralViewModel.shouldGoBackOnPopupDismiss()) {
                    goBack()
                }
            }
            "POPUP_TRY_AGAIN" -> {
                // Replaces this activity with a fresh AddDeviceActivity.
                finish()
                startActivity(Intent(this, AddDeviceActivity::class.java))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The popup is closed for every request code before the result is handled.
        closePopUp()
        when (requestCode) {
            // The contacts handler continues whether or not permission was granted; the contact
            // list is shown only if it was granted.
            Const.READ_CONTACTS_PERMISSIONS_REQUEST -> {
                if (PermissionsManager.checkContactsPermission(this))
                    baseActivityViewModel.showContactList(true)

                // Continue contacts handler
                baseActivityViewModel.runContactHandler()
            }
            Const.PERMISION_REQUEST_READ_EXTERNAL_STORAGE -> {
                if (PermissionsManager.checkExternalStorageRead(this)) {
                    ImageUtils.openImageIntent(this, "POPUP_GALLERY")
                }
            }
            Const.PERMISSION_REQUEST_CODE_CAMERA -> {
                if (PermissionsManager.checkCameraPermission(this)) {
                    ImageUtils.openImageIntent(this, "POPUP_TAKE_PHOTO")
                }
            }
            // Reruns the camera check, which either starts IxrerexActivity or shows the permission
            // popup again.
            Const.PERMISSION_REQUEST_CODE_CAMERA_IXREREX -> {
                checkCameraPermissionsForIxrerex()
            }
        }
    }

    override fun handlePermissionCheck() {
        checkCameraPermissionsForIxrerex()
    }

    // Functions
    fun goBack() {
        // The view model is notified first; the view goes back one page if it has history, and
        // otherwise the activity finishes.
        webViewGeneralViewModel.onGoBack()
        if (binding.webviewGeneral.canGoBack()) {
            binding.webviewGeneral.goBack()
        } else {
            finish()
        }
    }

    /**
     * Starts Ixrerex only when the camera permission is held; otherwise shows the permission popup
     * unless a PopupFragment is already attached, so it never stacks a second one.
     */
    private fun checkCameraPermissionsForIxrerex() {
        // With permission held, the popup is closed and the permissions flag is reset before
        // IxrerexActivity starts.
        if (PermissionsManager.checkCameraPermission(this)) {
            closePopUp()

            baseActivityViewModel.resetOpenPopupPermissions()
            webViewGeneralViewModel.onOpenIxrerex()
            startActivity(Intent(this, IxrerexActivity::class.java))
        }
        else {
            // PopUp Camera Permissions
            if (!isPopUpAlreadyShown()) {
                baseActivityViewModel.showPopUpCameraPermissions(this, true)
            }

            // The view model is notified whether or not a new popup was shown.
            webViewGeneralViewModel.onShowingCameraPermission()
        }
    }

    private fun isPopUpAlreadyShown(): Boolean {
        // True if any attached fragment is a PopupFragment.
        return supportFragmentManager.fragments.any { it is PopupFragment }
    }

    fun callWebviewHandler(handlerName: String) {
        // The name is inserted as-is into window.<name>(); the result callback is empty, so any
        // return value is dropped.
        binding.webviewGeneral.evaluateJavascript("window.${handlerName}()"){}
    }
}
