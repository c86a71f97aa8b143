/*
 * Connects JavaScript running in a WebView to the native app. Page script can call each
 * @JavascriptInterface method. A method either returns a string at once, often JSON built by hand
 * or by Gson, or starts native work such as opening activities, storing values through the view
 * model, or showing popups. Stored values come from view-model flows through first() inside
 * runBlocking, so the JavaScript call returns only after the value has been read. Work that must
 * run on the main thread goes through uiScope. Several methods store a page handler name first,
 * and casting mContext to Activity needs an Activity context.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import com.google.gson.Gson
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.smartlife.vpartner.data.models.CustomJson
import com.ixvoza.smartlife.vpartner.data.models.SendDeviceIDModel
import com.ixvoza.smartlife.vpartner.presentation.addDevice.AddDeviceActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.presentation.contactsList.ContactsActivity
import com.ixvoza.smartlife.vpartner.presentation.ixrerex.IxrerexActivity
import com.ixvoza.smartlife.vpartner.presentation.ixrerex.IxrerexPermissionChecker
import com.ixvoza.smartlife.vpartner.presentation.webviewsExternal.WebViewExternalActivity
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.DownloadManagerUtil
import com.ixvoza.smartlife.vpartner.util.PermissionsManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import org.json.JSONObject

/**
 * If webview is null, callbacks into the page are skipped. mContext serves both as a plain Context
 * and, for the contacts permission request and logout, as an Activity.
 */
class WebAppInterface(private val mContext: Context, val webview: WebView?,val baseActivityViewModel: BaseActivityViewModel) {
    private val job = Job()
    /**
     * JavaScript interface calls arrive on a background thread, but evaluateJavascript and the
     * navigation in setAccountStatus run here on the main dispatcher, all under the one job.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Shared instance used to serialize SendDeviceIDModel; sendAnalyticsData builds its own Gson.
     */
    private val gson = Gson()

    @JavascriptInterface
    fun getMobileVersions(): String{
        // The mobile version is a fixed literal, while the idtm and web versions are read from the
        // view model on each call.
        return """{"mobile": "3.0.0", "idtm": "${baseActivityViewModel.getIdtmVersion(mContext)}", "web": "${baseActivityViewModel.getAndroidVersionControl(mContext)}"}"""
    }

    @JavascriptInterface
    fun checkInternetConnection(handlerName: String){
        // The callback is a call with no arguments; for example, handlerName "onOnline" becomes
        // window.onOnline().
        val callback = "$handlerName()"
        // When offline, the handler is queued in the view model and the no-internet fragment is
        // requested instead of calling the page; postValue is used because this runs off the main
        // thread.
        if(!baseActivityViewModel.getInternetStatus(mContext)) {
            baseActivityViewModel.showInternetFragment.postValue(true)
            baseActivityViewModel.storeInternetHandlerList(handlerName)
        }else{
            uiScope.launch {
                webview?.evaluateJavascript("window.$callback") { }
            }
        }
    }

    @JavascriptInterface
    fun sendAnalyticsData(eventData: String){
        // "custom-json" holds a JSON string nested in the payload, so it is parsed a second time
        // into CustomJson; only customerId and screenName go into the custom map.
        val jsonG = JSONObject(eventData).getString("custom-json")
        val json = Gson().fromJson(jsonG, CustomJson::class.java)
        val map: MutableMap<String, String> = HashMap()
        map["customerId"] = json.customerId
        map["screenName"] = json.screenName
        // The payload is parsed again for each of the four fields, and getString throws
        // JSONException if any key is missing.
        SecLib.getInstance().logCustomEvent(JSONObject(eventData).getString("event-element"),
            JSONObject(eventData).getString("event-description"),
            JSONObject(eventData).getString("page-name"),
            JSONObject(eventData).getString("subpage-name"),map)
    }

    @JavascriptInterface
    fun openExternalWebview(url: String, navBarTitleKey:String, showNavbar: Boolean){
        // The stored back-press action is reset to "back" before the external page opens.
        baseActivityViewModel.storeActionTypeBackPressedWebView("back")
        val intent = Intent(mContext, WebViewExternalActivity::class.java)
        intent.putExtra("navbarTitleKey", navBarTitleKey)
        intent.putExtra("hasNavBar", showNavbar)
        intent.putExtra("url",url)
        mContext.startActivity(intent)
    }

    @JavascriptInterface
    fun backPressedNavigation(actionType: String, handler: String){
        baseActivityViewModel.storeActionTypeBackPressedWebView(actionType)
        // Both branches store the handler exactly as given, so an empty string clears the stored
        // handler.
        if(handler == ""){
            baseActivityViewModel.storeActionTypeHandlerBackPressedWebView("")
        }else baseActivityViewModel.storeActionTypeHandlerBackPressedWebView(handler)
    }

    @JavascriptInterface
    fun backToAddDevice(){
        navigationToAddDevice()
    }

    @JavascriptInterface
    fun setAccountStatus(status: String){
        // Only "READY" has an effect. Entry "addDevice" with a product ID opens the IMEI webview;
        // without one it opens AddDeviceActivity unless that activity is already active; any other
        // entry opens manage subscriptions.
        uiScope.launch{
            if (status == "READY"){
                baseActivityViewModel.storeAccountStatus("READY")
                val entry = baseActivityViewModel.retrieveEntryPoint().first()
                if(entry == "addDevice"){
                    if(!VPartnerLib.retrieveProductID.isNullOrEmpty()){
                        openAddDeviceWithImei()
                    }else {
                        if(!AddDeviceActivity.active)  navigationToAddDevice()
                    }
                }else{
                    openManageSubscriptionsWebview()
                }}
        }
    }

    @JavascriptInterface
    fun fetchPaymentTransactionData() : String{
        // Blocks the bridge thread until both stored values are read, so the page receives them as
        // the return value.
        return runBlocking{
            val paymentTransactionId = baseActivityViewModel.retrievePaymentTransactionId().first()
            val paymentPageToken = baseActivityViewModel.retrievePaymentPageToken().first()
            return@runBlocking """{"transactionId": "$paymentTransactionId", "paymentPageToken": "$paymentPageToken"}"""
        }
    }

    @JavascriptInterface
    fun storePaymentTransactionData(paymentTransactionId: String, paymentPageToken: String){
        baseActivityViewModel.storePaymentTransactionId(paymentTransactionId)
        baseActivityViewModel.storePaymentPageToken(paymentPageToken)
    }
    @JavascriptInterface
    fun sendProductId(): String{
        return runBlocking{
            // A non-empty product ID from VPartnerLib takes precedence over the stored one; the !!
            // below throws if either field is still null.
            val productId = if(!VPartnerLib.retrieveProductID.isNullOrEmpty()) VPartnerLib.retrieveProductID
            else baseActivityViewModel.retrieveProductID().first()
            val deviceIdMethod = baseActivityViewModel.retrieveDeviceIdInputMethod().first()
            val deviceID = SendDeviceIDModel(deviceIdMethod!!,productId!!)
            return@runBlocking gson.toJson(deviceID)
        }
    }

    /**
     * Clears the show-login-info flag before starting AddDeviceActivity; backToAddDevice and
     * setAccountStatus both use it.
     */
    internal fun navigationToAddDevice(){
        val intent = Intent(mContext, AddDeviceActivity::class.java)
        baseActivityViewModel.storeShowLoginInfo(false)
        mContext.startActivity(intent)
    }

    /**
     * Opens the general webview in add-device mode with hasImei set and manageSubscriptions
     * explicitly false.
     */
    internal fun openAddDeviceWithImei(){
        val intent = Intent(mContext, WebViewGeneralActivity::class.java)
        intent.putExtra("manageSubscriptions", false)
        intent.putExtra("addDevice", true)
        intent.putExtra("hasImei", true)
        mContext.startActivity(intent)
    }

    internal fun openManageSubscriptionsWebview(){
        val intent = Intent(mContext,WebViewGeneralActivity::class.java)
        intent.putExtra("manageSubscriptions", true)
        mContext.startActivity(intent)
    }

    @JavascriptInterface
    fun getVisualMode(): String{
        return baseActivityViewModel.getSelectedVisualMode(mContext)
    }

    @JavascriptInterface
    fun getSelfcareUrl(): String{
        val initModel = baseActivityViewModel.getVPartnerUrls(mContext)
        // getVPartnerUrls can return null, and !! turns that into a NullPointerException thrown
        // out of the bridge call.
        return initModel!!.selfCareUrl
    }

    @JavascriptInterface
    fun getPaymentCallbackUrl(): String{
        val initModel = baseActivityViewModel.getVPartnerUrls(mContext)
        return initModel!!.paymentRedirectUrl
    }

    @JavascriptInterface
    fun getGrantId(): String?{
        // A non-null grant ID from VPartnerLib wins even when empty, unlike the isNullOrEmpty test
        // used for the product ID; otherwise the decrypted stored credentials supply it.
        if (VPartnerLib.retrieveGrantID != null) {
            return VPartnerLib.retrieveGrantID
        } else {
            val credentials = baseActivityViewModel.getDecryptedPartnerCredentials(mContext)
            return credentials.grantID
        }
    }

    @JavascriptInterface
    fun getEntryPoint(): String{
        return runBlocking {
            // Throws through !! if no entry point has been stored.
            return@runBlocking baseActivityViewModel.retrieveEntryPoint().first()!!
        }
    }

    @JavascriptInterface
    fun getPartnerCode(): String{
        return runBlocking {
                return@runBlocking baseActivityViewModel.retrievePartnerCode().first()!!
        }
    }

    @JavascriptInterface
    fun getAppVersion(): String{
        return baseActivityViewModel.getAndroidVersionControl(mContext)
    }

    @JavascriptInterface
    fun copyToClipboard(text: String){
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is always "IMEI", whatever the text holds.
        val clip = ClipData.newPlainText("IMEI", text)
        clipboard.setPrimaryClip(clip)
    }

    @JavascriptInterface
    fun openUrlInNativeBrowser(isURL: Boolean, value: String){
        // When isURL is false, value is ignored and the video certification URL is opened instead.
        val processedUrl: String = if (isURL == false) {
            baseActivityViewModel.getVideoCertificationUrl(mContext)
        } else {
            value
        }
        // ACTION_VIEW on the parsed URI lets the system choose which app handles it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(processedUrl))
        mContext.startActivity(intent)
    }

    @JavascriptInterface
    fun sendAccessToken(): String = runBlocking {
        return@runBlocking baseActivityViewModel.retrieveToken().first()!!
    }

    @JavascriptInterface
    fun refreshAccessToken(): String = runBlocking {
        // The currently stored token is passed into the re-authentication.
        baseActivityViewModel.authenticateIdtm(mContext,true,true,baseActivityViewModel.retrieveToken().first(),true)

        // The stored token is read back once the refresh has completed
        return@runBlocking baseActivityViewModel.retrieveToken().first()!!
    }

    @JavascriptInterface
    fun sendOnboardingStatus(statusPayload: String){
        return baseActivityViewModel.storeOnboardingStatus(statusPayload)
    }

    @JavascriptInterface
    fun getContactInfo(handlerName: String){
        // The handler is stored before the permission flow begins, so it is already in place
        // whichever branch askForContactPermission takes.
        baseActivityViewModel.storeContactHandler(handlerName)
        askForContactPermission()
    }

    /**
     * With permission granted, ContactsActivity opens. Otherwise, the first time triggers the
     * system request, which needs an Activity context. After that, the stored flag is true, so an
     * in-app popup appears instead. The flag is stored on every path.
     */
    private fun askForContactPermission() = runBlocking {
        if (PermissionsManager.checkContactsPermission(mContext)) {
            val intent = Intent(mContext, ContactsActivity::class.java)
            mContext.startActivity(intent)
            baseActivityViewModel.storeContactsPermissionsRequested()
        } else {
            val isContactsPermissionAlreadyRequested = baseActivityViewModel.retrieveContactsPermissionsRequested().first()
            if (isContactsPermissionAlreadyRequested) {
                baseActivityViewModel.showPopUpContactPermissions(mContext)
            } else {
                PermissionsManager.requestPermissionContacts(mContext as Activity)
            }
            baseActivityViewModel.storeContactsPermissionsRequested()
        }
    }

    @JavascriptInterface
    fun getDeviceImage(handlerName: String){
        // The edit-device popup is shown before the handler is stored.
        baseActivityViewModel.showPopUpEditDevice(mContext)
        baseActivityViewModel.storeDeviceImageHandler(handlerName)
    }

    @JavascriptInterface
    fun logoutFromSDK(){
        // Logs out, finishes the hosting activity, then calls authenticateIdtm with a null token.
        baseActivityViewModel.logoutIdtm(mContext)
        (mContext as Activity).finish()
        baseActivityViewModel.authenticateIdtm(mContext,false, false, null,false, true)
    }

    @JavascriptInterface
    fun shareInvoicePdf(blob: String, fileName: String){
        // Keeps only what follows the first comma, so "data:application/pdf;base64,XYZ" leaves
        // "XYZ". With no comma, indexOf returns -1 and the whole string is kept.
        val pdfBase64 = blob.substring(blob.indexOf(",") + 1)
        val path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        try {
            // Flag 0 is Base64.DEFAULT.
            val pdfAsBytes = Base64.decode(pdfBase64, 0)
            val file = File(path, "$fileName.pdf")
            // A fileName such as "../x" resolves outside the app downloads folder and is rejected
            // as an IOException, which ends in the failure toast.
            if (!isInsideDirectory(File(path ?: ""), file)) {
                throw IOException("Invalid file name")
            }
            val os = FileOutputStream(file)
            // use closes the stream even if write throws.
            os.use { it.write(pdfAsBytes) }
            // The app-private copy is written first and then copied into the public Downloads; the
            // success toast appears only after both steps.
            DownloadManagerUtil.copyFileToDownloads(mContext, file, "$fileName.pdf")
            showToaster(baseActivityViewModel.getTranslationsByKey(mContext,"invoice_details_download_success"))
        } catch (e: IOException) {
            showToaster(baseActivityViewModel.getTranslationsByKey(mContext,"invoice_details_download_failed"))
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun startIxrerex(localSub: String){
        // The local sub is stored before the permission check, which may open IxrerexActivity.
        baseActivityViewModel.storeLocalSub(localSub)
        handleIxrerexPermissionCheck()
    }

    private fun handleIxrerexPermissionCheck() {
        uiScope.launch {
            // If the hosting context implements IxrerexPermissionChecker, it handles permission
            // itself. Otherwise, a missing camera permission shows a popup, and a granted one
            // opens IxrerexActivity.
            if (mContext is IxrerexPermissionChecker) {
                (mContext as IxrerexPermissionChecker).handlePermissionCheck()
            } else {
                if (!PermissionsManager.checkCameraPermission(mContext)) {
                    baseActivityViewModel.showPopUpCameraPermissions(mContext, true)
                } else {
                    val intent = Intent(mContext, IxrerexActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
        }
    }



    @JavascriptInterface
    fun closeSdk(){
        baseActivityViewModel.finishSdk(mContext)
    }

    private fun showToaster(text: String){
        // Always uses Toast.LENGTH_LONG.
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // The trailing separator stops a sibling such as /x/Download2/a.pdf from matching
        // /x/Download. trimEnd avoids a double separator when the directory is the root, and
        // canonicalPath resolves ".." before the comparison.
        val basePath = directory.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

}
