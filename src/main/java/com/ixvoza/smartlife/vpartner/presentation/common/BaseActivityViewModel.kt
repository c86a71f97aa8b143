/*
 * Holds the shared state and actions behind this module's activities. It downloads default
 * configurations, partner configurations and translations through the use cases, and caches the
 * results as JSON files through ioFile. It also drives the IDTM initialize and authenticate steps,
 * and exposes popup and contact-list requests as LiveData. Most work is launched in uiScope on the
 * main dispatcher. Persistent values go either to dataStoreRepositoryImpl, which is read as Flows
 * and written in launched coroutines, or to sessionRepositoryImpl, which is read and written
 * synchronously. Values held statically in VPartnerLib are copied into the SavedStateHandle by
 * storeState and copied back by restoreState, so they can be restored after the process is
 * recreated.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.ixvoza.idtmlib.utils.AuthConfig
import com.ixvoza.idtmlib.utils.InitConfig
import com.ixvoza.smartlife.vpartner.MyApplication
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.data.models.DefaultConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.LanguageConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.PartnerConfigurationsResponse
import com.ixvoza.smartlife.vpartner.data.models.PartnerCredentialsModel
import com.ixvoza.smartlife.vpartner.data.models.PartnerMarketConfig
import com.ixvoza.smartlife.vpartner.data.models.SdkEndpoints
import com.ixvoza.smartlife.vpartner.data.models.TranslationsResponse
import com.ixvoza.smartlife.vpartner.data.models.VPartnerUrls
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl
import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl
import com.ixvoza.smartlife.vpartner.domain.usecases.CustomerUseCase
import com.ixvoza.smartlife.vpartner.domain.usecases.PartnerConfigurationsUseCase
import com.ixvoza.smartlife.vpartner.domain.usecases.TranslationsUseCase
import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib
import com.ixvoza.smartlife.vpartner.presentation.contactsList.adapter.ContactInfoModel
import com.ixvoza.smartlife.vpartner.presentation.generalUserError.GeneralUserErrorHandlingActivity
import com.ixvoza.smartlife.vpartner.presentation.idtm.MyAuthenticateObserver
import com.ixvoza.smartlife.vpartner.presentation.idtm.MyInitializeObserver
import com.ixvoza.smartlife.vpartner.presentation.navigation.NavigationTransitionActivity
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupParameters
import com.ixvoza.smartlife.vpartner.presentation.splash.SplashActivity
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage
import com.ixvoza.smartlife.vpartner.util.Const
import com.ixvoza.smartlife.vpartner.util.CryptoAES
import com.ixvoza.smartlife.vpartner.util.DateUtils
import com.ixvoza.smartlife.vpartner.util.Event
import com.ixvoza.smartlife.vpartner.util.IOFile
import com.ixvoza.smartlife.vpartner.util.LocaleManager
import com.ixvoza.smartlife.vpartner.util.MyContextWrapper
import com.ixvoza.smartlife.vpartner.util.NetworkUtils
import com.ixvoza.smartlife.vpartner.util.PermissionsManager
import com.ixvoza.smartlife.vpartner.util.VPartnerSettings
import com.ixvoza.smartlife.vpartner.util.SSLPinGenerator
import com.ixvoza.smartlife.vpartner.util.VisualMode
import com.ixvoza.smartlife.vpartner.util.empty
import com.ixvoza.smartlife.vpartner.util.isDarkThemeOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

/**
 * Every dependency arrives through the injected constructor. sessionRepositoryImpl and ioFile are
 * internal rather than private, so other code in the same module can reach them through this view
 * model.
 */
class BaseActivityViewModel @Inject constructor(
    internal val sessionRepositoryImpl: SessionRepositoryImpl,
    internal val ioFile: IOFile,
    private val sslPinGenerator: SSLPinGenerator,
    private val dataStoreRepositoryImpl: DataStoreRepositoryImpl,
    private val localeManager: LocaleManager,
    private val translationsUseCase: TranslationsUseCase,
    private val partnerConfigurationsUseCase: PartnerConfigurationsUseCase,
    private val customerUseCase: CustomerUseCase,
    private val state: SavedStateHandle
) : ViewModel() {
    /**
     * Starts out null and is replaced from the given context each time closeKeyboard runs.
     */
    private var imm: InputMethodManager? = null
    /**
     * Written only through isLoading(Boolean), which sets the value directly, so that call must
     * run on the main thread.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Set only by the private updateLanguage(), which runs when the per-country translations
     * coroutine completes, whether the fetch succeeded or failed.
     */
    val updateLanguage = MutableLiveData<Event<Boolean>>()
    /**
     * Set to true when the pinned request in processRequestCertificatePinning fails its TLS
     * handshake.
     */
    val showInternetFragment = MutableLiveData<Boolean>()
    val hasRefreshTokenIdtm = MutableLiveData<String>()
    /**
     * Parent of every coroutine launched here; uiScope adds Dispatchers.Main, so each launch
     * starts on the main thread.
     */
    private val job = Job()
    /**
     * Because this scope runs on Main, blocking network calls inside it must switch dispatchers
     * themselves, as processRequestCertificatePinning does with withContext(Dispatchers.IO).
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Each popup uses the same pattern: a private mutable holder that only this class writes, and
     * a read-only LiveData getter for observers.
     */
    private var _openPopUpWebview = MutableLiveData<PopupParameters?>()
    val openPopupWebview: LiveData<PopupParameters?>
        get() = _openPopUpWebview

    /**
     * Posted by showPopUpContactPermissions and by openPopUpSettings, which serves both the camera
     * and gallery popups; resetOpenPopupPermissions posts null to clear it.
     */
    private var _openPopUpPermissions = MutableLiveData<PopupParameters?>()
    val openPopUpPermissions: LiveData<PopupParameters?>
        get() = _openPopUpPermissions

    /**
     * True asks the UI to open the contact list and false to close it; runContactHandler posts
     * false once the contact data has been sent.
     */
    private var _openOrCloseContactList = MutableLiveData<Boolean>()
    val openOrCloseContactList: LiveData<Boolean>
        get() = _openOrCloseContactList

    /**
     * setupPopCloseSDK writes this with value rather than postValue, so it must be called on the
     * main thread.
     */
    private var _openPopUpCloseSdk = MutableLiveData<PopupParameters?>()
    val openPopUpCloseSdk: LiveData<PopupParameters?>
        get() = _openPopUpCloseSdk

    /**
     * Posted by showPopUpEditDevice with three actions: take photo, cancel and gallery.
     */
    private var _openPopUpEditDevice = MutableLiveData<PopupParameters?>()
    val openPopUpEditDevice: LiveData<PopupParameters?>
        get() = _openPopUpEditDevice

    /**
     * Save Data in Cache
     */

    internal fun createFile(
        endPoint: String,
        requireActivity: Context,
        response: DefaultConfigsPartnerResponse
    ) {
        // A new Gson instance per call serializes the whole response to JSON before writing it
        // under the "default_configs" folder.
        val gson = Gson()
        // Only the fixed default path is stripped, and the separator after it stays. For example,
        // "vpartner/configs/v1/default/abc" gives "/abc". An endpoint without that prefix is used
        // unchanged as the file name.
        val fileName = endPoint.removePrefix("vpartner/configs/v1/default")
        val dataString = gson.toJson(response)
        ioFile.createFile(requireActivity, fileName, dataString, "default_configs")
    }

    internal fun createFilePartnerConfigurations(
        language: String,
        endPoint: String,
        requireActivity: Context,
        response: LanguageConfigsPartnerResponse
    ) {
        // The JSON is written under the "partner_configs" folder, in a file named after the
        // language and the market.
        val gson = Gson()
        // The language given here is the lowercase country code that getPartnerConfigsByPartner
        // derived. For example, language "es" and endpoint "vpartner/configs/v1/es/m1" give market
        // "m1".
        val market = endPoint.removePrefix("vpartner/configs/v1/$language/")
        // Continuing the example, the file name becomes "es_m1".
        val fileName = "${language}_$market"
        val dataString = gson.toJson(response)
        ioFile.createFile(requireActivity, fileName, dataString, "partner_configs")
    }

    /**
     * Get Activity from Context
     */

    private fun Context.getActivity(): Activity = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> throw IllegalStateException("Non Activity based context")
    }

    /**
     * Load Partner Translations from the endpoint
     */

    internal fun getAllTranslations(context: Context) {
        // The translations index endpoint is read from the cached default configuration for the
        // current partner code. A failure is ignored, and a success passes the index on to
        // getTranslationsByCountry.
        uiScope.launch {
            translationsUseCase.getAllTranslations(getDefaultConfigurationEndpoints(context).translations).either(
                { },
                { translationsResponse -> getTranslationsByCountry(context, translationsResponse) }
            )
        }.invokeOnCompletion {
            // Runs after the launched coroutine ends for any reason. getTranslationsByCountry has
            // already read the first-installation flag synchronously inside the success branch, so
            // on a first run it still sees true.
            sessionRepositoryImpl.setFirstInstallation(false)
        }
    }

    /**
     * Load Partner Configurations from the endpoint
     */

    internal fun getDefaultConfigsByPartner(context: Context, endpoint: String) {
        // The use case receives a path relative to VPartnerSettings.baseUrl. The full endpoint is
        // also handed to the success callback alongside the relative one.
        val defaultConfigsEndpoint = endpoint.removePrefix(VPartnerSettings.baseUrl)
        uiScope.launch {
            // A failure opens GeneralUserErrorHandlingActivity with the error's toString as the
            // "Exception" extra. A success is handled by a separate callback class that holds this
            // view model.
            partnerConfigurationsUseCase.getDefaultConfigsByPartner(defaultConfigsEndpoint).either(
                { showConfigurationProblem(context, it.toString()) },
                DefaultConfigsByPartnerSuccessCallback(this@BaseActivityViewModel, defaultConfigsEndpoint, context, endpoint)
            )
        }
    }

    /**
     * Get encrypted data and endpoints from Cache
     */

    private fun getDefaultConfigurationEncryptedData(context: Context): String? {
        // The partner code set in VPartnerLib is the key that ioFile uses to find the cached,
        // encrypted default configuration.
        val productCode = VPartnerLib.retrievePartnerCode
        return ioFile.getDefaultConfigurationEncryptedData(context, productCode)
    }

    /**
     * Reads the SDK endpoint set from the same cached default configuration, keyed by the current
     * partner code.
     */
    private fun getDefaultConfigurationEndpoints(context: Context): SdkEndpoints {
        val productCode = VPartnerLib.retrievePartnerCode
        return ioFile.getDefaultConfigurationEndpoints(context, productCode)
    }

    /**
     * Load Partner Configurations from the endpoint by Partner
     */

    internal fun getPartnerConfigsByPartner(
        context: Context,
        partnerConfigurationsResponse: PartnerConfigurationsResponse
    ) {
        // The whole method runs inside one coroutine, so the network fetch below does not block
        // the caller.
        uiScope.launch {
            // Maps the selected language to the partner configuration URL for that market. Any
            // language not listed, EN_GB included, falls back to the gb field.
            val partnerEndpoint = when (localeManager.selectedLanguage) {
                ApplicationLanguage.DE_DE.locale -> partnerConfigurationsResponse.de
                ApplicationLanguage.ES_ES.locale -> partnerConfigurationsResponse.es
                ApplicationLanguage.EN_IE.locale -> partnerConfigurationsResponse.ie
                ApplicationLanguage.EL_GR.locale -> partnerConfigurationsResponse.gr
                ApplicationLanguage.PT_PT.locale -> partnerConfigurationsResponse.pt
                ApplicationLanguage.EN_ZA.locale -> partnerConfigurationsResponse.za
                ApplicationLanguage.IT_IT.locale -> partnerConfigurationsResponse.it
                ApplicationLanguage.NL_NL.locale -> partnerConfigurationsResponse.nl
                else -> partnerConfigurationsResponse.gb
            }

            // Maps the chosen URL back to a lowercase country code by comparing values. If two
            // fields hold the same URL, the earlier branch wins, so the code may name a different
            // country from the selected language.
            val endpointLocale = when (partnerEndpoint) {
                partnerConfigurationsResponse.de -> ApplicationLanguage.DE_DE.country.lowercase()
                partnerConfigurationsResponse.es -> ApplicationLanguage.ES_ES.country.lowercase()
                partnerConfigurationsResponse.ie -> ApplicationLanguage.EN_IE.country.lowercase()
                partnerConfigurationsResponse.gr -> ApplicationLanguage.EL_GR.country.lowercase()
                partnerConfigurationsResponse.pt -> ApplicationLanguage.PT_PT.country.lowercase()
                partnerConfigurationsResponse.za -> ApplicationLanguage.EN_ZA.country.lowercase()
                partnerConfigurationsResponse.it -> ApplicationLanguage.IT_IT.country.lowercase()
                partnerConfigurationsResponse.nl -> ApplicationLanguage.NL_NL.country.lowercase()
                else -> ApplicationLanguage.EN_GB.country.lowercase()
            }

            // The relative path is what the use case and the file naming need; the full URL is
            // kept for the comparison below.
            val partnerConfigurationEndpoint =
                partnerEndpoint.removePrefix(VPartnerSettings.baseUrl)

            // When the chosen URL equals the partner configs endpoint stored in the session,
            // nothing is downloaded or written.
            if (partnerEndpoint == sessionRepositoryImpl.retrievePartnerConfigsEndpoint()) {
                return@launch
            } else {
                // A failure is ignored. A success is written to a file named "<country>_<market>"
                // through createFilePartnerConfigurations.
                partnerConfigurationsUseCase.getConfigurationByPartner(partnerConfigurationEndpoint).either(
                    { },
                    { response ->
                        createFilePartnerConfigurations(
                            endpointLocale,
                            partnerConfigurationEndpoint,
                            context,
                            response
                        )
                    }
                )
            }
        }
    }

    /**
     * Load Partner Translations from the endpoint by Country
     */

    internal fun getTranslationsByCountry(
        context: Context,
        translationResponse: TranslationsResponse
    ) {
        // Holds at most one entry, for the selected language; its value decides whether the
        // translations are fetched.
        val translationsLanguageCollection: MutableMap<String, Boolean> = mutableMapOf()
        val translationEndpoint: String
        val languageSelected: String

        // Sets the language key and the full translations URL together. NL_NL has no branch here,
        // so it takes the English default, unlike the partner configuration mapping above.
        when (localeManager.selectedLanguage) {
            ApplicationLanguage.EN_GB.locale -> {
                languageSelected = ApplicationLanguage.EN_GB.locale
                translationEndpoint = translationResponse.en
            }
            ApplicationLanguage.DE_DE.locale -> {
                languageSelected = ApplicationLanguage.DE_DE.locale
                translationEndpoint = translationResponse.de
            }
            ApplicationLanguage.ES_ES.locale -> {
                languageSelected = ApplicationLanguage.ES_ES.locale
                translationEndpoint = translationResponse.es
            }
            ApplicationLanguage.EN_IE.locale -> {
                languageSelected = ApplicationLanguage.EN_IE.locale
                translationEndpoint = translationResponse.ie
            }
            ApplicationLanguage.EL_GR.locale -> {
                languageSelected = ApplicationLanguage.EL_GR.locale
                translationEndpoint = translationResponse.el
            }
            ApplicationLanguage.PT_PT.locale -> {
                languageSelected = ApplicationLanguage.PT_PT.locale
                translationEndpoint = translationResponse.pt
            }
            ApplicationLanguage.EN_ZA.locale -> {
                languageSelected = ApplicationLanguage.EN_ZA.locale
                translationEndpoint = translationResponse.za
            }
            ApplicationLanguage.IT_IT.locale -> {
                languageSelected = ApplicationLanguage.IT_IT.locale
                translationEndpoint = translationResponse.it
            }
            else -> {
                // Defaults to English Language in all other situations
                languageSelected = ApplicationLanguage.EN_GB.locale
                translationEndpoint = translationResponse.en
            }
        }

        // For example, baseUrl + "vpartner/translations/de" becomes "translations/de". The
        // "vpartner/" part is added back when the request is made below.
        val translationsEndpoint: String =
            translationEndpoint.removePrefix(VPartnerSettings.baseUrl + "vpartner/")

        // On a first installation, the fetch goes ahead only when the URL differs from the
        // endpoint stored earlier. After that it always goes ahead. So a first run whose stored
        // endpoint already equals the URL skips the request.
        if (sessionRepositoryImpl.retrieveFirstInstallation()) {
            translationsLanguageCollection[languageSelected] =
                translationEndpoint != retrieveLanguageEndpointSharedPreferences()
        } else {
            translationsLanguageCollection[languageSelected] = true
        }

        // Returning here skips both the fetch and the updateLanguage event.
        if (translationsLanguageCollection[languageSelected] != true) {
            return
        }

        // The callback receives both the relative and the full endpoint, so it can store whichever
        // the session expects.
        uiScope.launch {
            translationsUseCase.getTranslationsByCountry("vpartner/$translationsEndpoint").either(
                { },
                TranslationsByCountrySuccessCallback(this@BaseActivityViewModel, context, translationsEndpoint, translationEndpoint)
            )
        }.invokeOnCompletion {
            // Fires when the fetch coroutine ends, whether or not the request succeeded, so
            // observers refresh the language either way.
            updateLanguage()
        }
    }

    /**
     * IDTM Authentication Management
     */

    /**
     * The authentication process is divided into 2 parts
     * 1- Initialize
     * 2- Authenticate
     */
    /**
     * Initialize IDTM Lib
     * @param context The current activity context
     */
    private fun initializeIdtmLib(context: Context) {
        // Builds the init settings from the environment type, the client id, a fixed redirect URI,
        // two ACR constants, the scope list from the cached configuration and the login hint. The
        // client id may need the cached credentials to be decrypted.
        val idtmInit = InitConfig(
            MyApplication().getIdtmEnvironmentType(),
            getClientIdFromPartnerCredentials(context),
            "https://auth.sdk-host.example/redirect/",
            Const.ID_GATEWAY_ACR_MOBILE,
            Const.ID_GATEWAY_ACR_WIFI,
            getDefaultConfigurationScopeList(context),
            Const.LOGIN_HINT
        )

        // Observers
        val mInitializeObserver = MyInitializeObserver(context, false, null, this)

        // The result of initialization is reported to MyInitializeObserver, which receives this
        // view model. The not-null assertion throws a NullPointerException if no IDTM lib instance
        // is returned.
        MyApplication().getIdtmLib(context)!!.initialize(idtmInit, mInitializeObserver)
    }

    fun authenticateIdtm(
        context: Context,
        isWebViewAccess: Boolean,
        sendAccessToken: Boolean,
        invalidAccessToken: String?,
        isRefreshToken: Boolean,
        isWebViewLogout: Boolean = false
    ) {
        // Both stored statuses are read inside the coroutine, because DataStore values are only
        // available as Flows.
        uiScope.launch {

            // first() takes the current stored value once instead of collecting further updates.
            val initStatus = retrieveInitStatusIdtmSession().first()

            // Before the first sign-in nothing is stored yet: that is logged out.
            val authStatus = retrieveAuthStatusIdtmSession().first() ?: Const.LOGGED_OUT

            // Require login for WebViews
            val idgOptional = !(isWebViewAccess || (authStatus != "LOGGED_OUT" && !isWebViewLogout))

            // Authentication proceeds when the lib reports "INITIALIZED" or the user counts as
            // logged out. Any other combination does nothing.
            if (initStatus == "INITIALIZED" || authStatus == "LOGGED_OUT") {

                // A fresh AuthConfig is built on every call, so no setting carries over from an
                // earlier attempt.
                val authConfig = AuthConfig()

                authConfig.clientId = getClientIdFromPartnerCredentials(context)
                // The ID gateway is disallowed for WebView access, and also when the user is not
                // logged out unless this is a WebView logout. For example, status "LOGGED_OUT"
                // with no WebView access gives true. Any other status with both WebView flags
                // false gives false, and the same with isWebViewLogout true gives true.
                authConfig.allowIdGateway = idgOptional
                // Passed through as given; initiateSDK and initiateSDKAuth both pass null.
                authConfig.invalidAccessToken = invalidAccessToken

                // Observers
                MyApplication().getIdtmLib(context)
                    ?.authenticate(
                        authConfig, MyAuthenticateObserver(
                            this@BaseActivityViewModel,
                            context, sendAccessToken, idgOptional, isRefreshToken
                        )
                    )
            }
        }
    }

    fun retrieveAuthStatusIdtmSession(): Flow<String?> {
        // Exposed as a Flow; the callers in this class read it once with first().
        return dataStoreRepositoryImpl.authStatusIdtmSession
    }

    private fun retrieveInitStatusIdtmSession(): Flow<String?> {
        return dataStoreRepositoryImpl.initStatusIdtmSession
    }

    /**
     * Clears the internetHandlerList data in SessionRepositoryImpl
     */
    fun clearInternetHandlerList() {
        sessionRepositoryImpl.clearInternetHandlerList()
    }

    fun closeKeyboard(view: View, context: Context) {
        // The service is looked up again from the given context on every call rather than reused.
        imm = context.getSystemService(InputMethodManager::class.java)
        // Focus is cleared before hiding, so the view does not keep input focus after the keyboard
        // closes.
        view.clearFocus()
        // The flags value 0 requests no extra hiding conditions.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun finishSdk(context: Context) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing NavigationTransitionActivity to the front and
        // finishes the activities above it. The "close" extra set to true is for that activity to
        // read.
        val intent = Intent(context, NavigationTransitionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("close", true)
        context.startActivity(intent)
    }

    /**
     * Get all Partner Configurations
     */

    fun getAllPartnerConfigurations(context: Context) {
        uiScope.launch {
            // Both outcomes are handled by callback classes that hold this view model and the
            // context.
            partnerConfigurationsUseCase.getAllPartnerConfigurations().either(
                AllPartnerConfigurationsFailureCallback(this@BaseActivityViewModel, context),
                AllPartnerConfigurationsSuccessCallback(this@BaseActivityViewModel, context)
            )
        }
    }

    /**
     * Get Android Version Update
     */

    @Throws(IOException::class)
    fun getAndroidVersionControl(context: Context): String {
        // For the "dev_idtm" and "stg" flavors, the web SDK version from VPartnerLib takes
        // priority over the cached value. Since getCurrentProductFlavor returns "prod", the else
        // branch is the one taken, which reads ioFile with "3.0.0" as its second argument.
        val version = when(getCurrentProductFlavor()) {
            "dev_idtm", "stg" -> {
                VPartnerLib.retrieveWebSdkVersion ?: ioFile.getAndroidVersionControl(
                    context,
                    "3.0.0"
                )
            }
            else -> {ioFile.getAndroidVersionControl(
                context,
                "3.0.0"
            )
            }
        }
        return version
    }

    /**
     * Returns the current product flavor
     */
    fun getCurrentProductFlavor(): String {
        // A fixed value; getAndroidVersionControl branches on it.
        return "prod"
    }

    /**
     * Get Client ID
     */

    fun getClientIdFromPartnerCredentials(context: Context): String {

        // A client id set in VPartnerLib is used directly. Only when it is null are the cached
        // credentials decrypted.
        var clientID = VPartnerLib.retrieveClientID

        if (clientID != null) {
            return clientID
        } else {
            // Decryption needs the cached encrypted data and the partner password, so it throws if
            // nothing is cached for the partner code.
            clientID = getDecryptedPartnerCredentials(context).clientID
        }

        return clientID
    }

    /**
     * Get Customer Details from endpoint
     */

    fun getCustomerDetails(context: Context, token: String) {
        uiScope.launch {
            // The token is sent with the "Bearer " prefix, and both outcomes go to callback
            // classes that hold this view model.
            customerUseCase.getCustomerMsisdnAsync("Bearer $token").either(
                CustomerDetailsFailureCallback(this@BaseActivityViewModel, context),
                CustomerDetailsSuccessCallback(this@BaseActivityViewModel, context)
            )
        }
    }

    /**
     * Get Decrypted Partner Credentials from Cache
     */

    fun getDecryptedPartnerCredentials(context: Context): PartnerCredentialsModel {

        // The cached, encrypted default-configuration data for the partner code is decrypted with
        // the partner password from VPartnerLib. The not-null assertion throws a
        // NullPointerException when nothing is cached.
        val decrypted =
            CryptoAES().decrypt(
                getDefaultConfigurationEncryptedData(context)!!,
                VPartnerLib.retrievePartnerPassword
            )
        // The decrypted text is parsed as JSON into the credentials model, which supplies the
        // client id.
        return Gson().fromJson(decrypted, PartnerCredentialsModel::class.java)
    }

    /**
     * Get Scope List from Cache
     */

    fun getDefaultConfigurationScopeList(context: Context): List<String> {
        // Read from the same cached configuration and passed as the scope list of the IDTM init
        // settings.
        val productCode = VPartnerLib.retrievePartnerCode
        return ioFile.getDefaultConfigurationScopeList(
            context,
            productCode
        )
    }

    /**
     * IDTM Functions
     */

    /**
     * Get Idtm Version
     */

    fun getIdtmVersion(context: Context): String {
        // Returns a fixed message instead of a version when no lib instance is available.
        return MyApplication().getIdtmLib(context)?.sdkVersion ?: return "Error loading IDTM version"
    }

    fun getInternetStatus(context: Context): Boolean {
        return NetworkUtils.getInternetConnection(context)
    }

    fun getLanguageConfigurationPartnerMarket(context: Context): PartnerMarketConfig =
        runBlocking {
            ioFile.getLanguageConfigurationPartnerMarket(
                VPartnerLib.retrieveProductCode ?: String.empty(), context, localeManager.selectedLanguage
            )
        }

    /**
     * A negative stored mode means the app follows the system theme. Values equal to the LightMode
     * or DarkMode ordinals map to "light" or "dark", and any other value gives an empty string.
     * For example, a stored -1 on a device in dark theme gives "dark".
     */
    fun getSelectedVisualMode(context: Context): String {
        val visualMode = when {
            retrieveVisualMode() < 0 -> {
                // isDarkThemeOn --> True Dark, False Light
                if (context.isDarkThemeOn()) "dark"
                else "light"
            }
            retrieveVisualMode() == VisualMode.LightMode.ordinal -> {
                "light"
            }
            retrieveVisualMode() == VisualMode.DarkMode.ordinal -> {
                "dark"
            }
            else -> {
                ""
            }
        }
        return visualMode
    }

    /**
     * Get Key and Description from Translations
     */

    fun getTranslationsByKey(context: Context, key: String): String {
        // The key itself is the fallback, so a missing folder, an empty folder, no matching file
        // or a missing entry all return the key unchanged.
        var value = key

        // Lists the cached translation files in internal storage. The language file is then chosen
        // from this list by the selected language.
        val files = ioFile.getInternalFilesList(context, "/translations")

        if (files != null) {
            if (files.isNotEmpty()) {

                val fileName =
                    ioFile.getFileFromAssetsOrDirectory(
                        files,
                        String.empty(),
                        localeManager.selectedLanguage
                    )

                if (fileName.isNotEmpty()) {
                    val finalMap = ioFile.getMapWithValuesOfFiles(files, context, fileName)
                    // Entries that are not strings are converted with toString; a null entry falls
                    // back to the key.
                    value = finalMap[key]?.toString() ?: key
                }
            }
        }
        return value
    }

    /**
     * Builds the VPartnerUrls data class
     */
    fun getVPartnerUrls(context: Context): VPartnerUrls? {
        // Delegates entirely to ioFile, which may return null.
        return ioFile.getVPartnerUrls(context)
    }

    /**
     * Get Vdf Privacy Policy from Default Configurations Partner Configs
     */

    fun getVdfTPrivacyPolicy(context: Context): String {
        // Blocks the calling thread until the market configuration for the selected language is
        // read.
        return runBlocking {
            ioFile.getMarketConfigs(context, localeManager.selectedLanguage).vdfPrivacyPolicy
        }
    }

    /**
     * Get Vdf Terms and Conditions Url from Default Configurations Partner Configs
     */

    fun getVdfTermsAndConditionsUrl(context: Context): String {
        // Blocks the calling thread in the same way, reading the same market configuration for a
        // different field.
        return runBlocking {
            ioFile.getMarketConfigs(context, localeManager.selectedLanguage).vdfTermsAndConditions
        }
    }

    /**
     * runBlocking can throw InterruptedException if the blocked thread is interrupted, which this
     * annotation declares for Java callers.
     */
    @Throws(InterruptedException::class)
    fun getVideoCertificationUrl(context: Context): String {
        return runBlocking {
            ioFile.getMarketConfigs(context, localeManager.selectedLanguage).videoCertificationUrl
        }
    }

    fun initiateSDK(context: Context, supportFragmentManager: FragmentManager) {

        // When online, the initialization state is stored as false and authentication starts with
        // every flag off. When offline, the internet fragment is shown instead, with the same
        // context passed as both the activity and the application context.
        if (getInternetStatus(context)) {
            storeStateOfSdkInitializations(false)
            authenticateIdtm(context, false, false, null, false)
        } else {
            showInternetFragment(context, false, supportFragmentManager, context)
        }
    }

    fun initiateSDKAuth(context: Context, isWebViewLogout: Boolean = false) {
        // Differs from initiateSDK by storing true and forwarding isWebViewLogout; it does not
        // check connectivity first.
        storeStateOfSdkInitializations(true)
        authenticateIdtm(context, false, false, null, false, isWebViewLogout)
    }

    fun isNonVodafoneCustomer(): Boolean {
        // Markets "NV" and "IT" both count as true; a null market gives false.
        return retrieveCustomerMarket() == "NV" || retrieveCustomerMarket() == "IT"
    }

    fun logoutIdtm(context: Context) {
        // The stored session values are cleared even when no lib instance is available and the
        // logout call is skipped.
        MyApplication().getIdtmLib(context)?.logout(context)

        setLogoutIdtmSharedPreferences()
    }

    /**
     * Process Request Certificate Pinning
     */

    fun processRequestCertificatePinning(url: String) {
        uiScope.launch {

            // The check is skipped entirely when DateUtils returns true for the stored certificate
            // time.
            if (DateUtils.checkIfDateIsBeforeThirtyOneDays(
                    sessionRepositoryImpl.retrieveTimeCertificateApix()
                )
            ) {
                return@launch
            }
            val baseURL = "https://eu2.api"
            // Only URLs that contain this base prefix are checked; any other URL ends the
            // coroutine.
            if (url.contains(baseURL)) {
                // The pin is computed for the given URL and converted to a string for
                // CertificatePinner.
                val finalPin = sslPinGenerator.validateCertificatePinning(url)

                Log.d("certificate apix", finalPin.toString())

                // The request below runs on Dispatchers.IO, off the main thread, so the main
                // thread's StrictMode policy stays as it is.
                try {

                    // The pinner covers a single host with the one generated pin.
                    val certificatePinner = CertificatePinner.Builder()
                        .add(
                            "eu2.api.sdk-host.example",
                            finalPin.toString()
                        )
                        .build()

                    val clientBuilder = OkHttpClient.Builder()
                    clientBuilder.certificatePinner(certificatePinner)
                    clientBuilder.build()

                    // This client carries the pinner, so the request below fails when the server's
                    // certificate chain does not match the pin.
                    val client =
                        OkHttpClient.Builder().certificatePinner(certificatePinner)
                            .build()

                    val request: Request = Request.Builder()
                        .url(url)
                        .build()

                    // The blocking execute runs on the IO dispatcher. use closes the response, and
                    // its body is not read.
                    withContext(Dispatchers.IO) {
                        client.newCall(request).execute().use { }
                    }
                } catch (e: SSLHandshakeException) {
                    // Back on Main after withContext, so value can be set directly. Observers
                    // treat this as the signal to show the internet fragment.
                    showInternetFragment.value = true
                    return@launch
                } catch (e: IOException) {
                    // Other I/O failures are only logged, and no UI state changes.
                    Log.d("certificate apix", e.toString())
                    return@launch
                }
            } else {
                return@launch
            }
        }
    }

    fun resetOpenPopupPermissions() {
        // Posting null clears a pending permissions popup, so a new observer does not show the old
        // one again.
        _openPopUpPermissions.postValue(null)
    }

    /**
     * Each key is copied back only when present, so a missing key leaves the current VPartnerLib
     * value in place. The keys must match those written by storeState.
     */
    fun restoreState() {
        state.get<String>("PARTNER_PASSWORD")?.let {
            VPartnerLib.retrievePartnerPassword = it
        }
        state.get<String>("RETRIEVE_CLIENT_ID")?.let {
            VPartnerLib.retrieveClientID = it
        }
        state.get<String>("RETRIEVE_GRANT_ID")?.let {
            VPartnerLib.retrieveGrantID = it
        }
        state.get<String>("RETRIEVE_PARTNER_CODE")?.let {
            VPartnerLib.retrievePartnerCode = it
        }
        state.get<String>("RETRIEVE_PARTNER_LOGO")?.let {
            VPartnerLib.retrievePartnerLogo = it
        }
        state.get<String>("RETRIEVE_SPONSOR_LOGO")?.let {
            VPartnerLib.retrieveSponsorLogo = it
        }
        state.get<String>("RETRIEVE_LOCALE")?.let {
            VPartnerLib.retrieveLocale = it
        }
        state.get<Boolean>("RETRIEVE_USE_DEEP_LINK")?.let {
            VPartnerLib.retrieveUseDeepLink = it
        }
        state.get<String>("RETRIEVE_PRODUCT_ID")?.let {
            VPartnerLib.retrieveProductID = it
        }
        state.get<String>("RETRIEVE_PRODUCT_CODE")?.let {
            VPartnerLib.retrieveProductCode = it
        }
        state.get<String>("retrieveWebSdkVersion")?.let {
            VPartnerLib.retrieveWebSdkVersion = it
        }
        // VisualMode is stored as the object itself rather than an ordinal, as storeState writes
        // it.
        state.get<VisualMode>("VISUAL_MODE")?.let {
            VPartnerLib.retrieveVisualMode = it
        }
    }

    /**
     * Shared Preferences
     */

    /**
     * Current Customer Market Detection
     */

    private fun retrieveCustomerMarket(): String? {
        // Read synchronously from the session repository; isNonVodafoneCustomer compares this
        // value.
        return sessionRepositoryImpl.retrieveCustomerMarket()
    }

    private fun retrieveLanguageEndpointSharedPreferences(): String? {
        // Compared in getTranslationsByCountry on a first installation to skip a download of the
        // same endpoint.
        return sessionRepositoryImpl.retrieveLanguageTranslationsEndpoint()
    }

    fun retrieveAccountStatus(): Flow<String?> {
        return dataStoreRepositoryImpl.accountStatus
    }

    fun retrieveActionTypeBackPressedWebView(): Flow<String?> {
        return dataStoreRepositoryImpl.actionTypeBackPressedWebView
    }

    fun retrieveActionTypeHandlerBackPressedWebView(): Flow<String?> {
        return dataStoreRepositoryImpl.actionTypeHandlerBackPressedWebView
    }

    fun retrieveCameraPermissionsRequested(): Flow<Boolean> {
        // Written as true by storeCameraPermissionsRequested right after the first permission
        // request.
        return dataStoreRepositoryImpl.cameraPermissionsRequested
    }

    fun retrieveContactHandler(): Flow<String?> {
        return dataStoreRepositoryImpl.contactHandler
    }

    fun retrieveContactsPermissionsRequested(): Flow<Boolean> {
        return dataStoreRepositoryImpl.contactsPermissionsRequested
    }

    fun retrieveCountRetriesIdtmRefresh(): Flow<Int> {
        // Exposed as a Flow of Int, written by storeCountRetriesIdtmRefresh.
        return dataStoreRepositoryImpl.countRetriesIdtmRefresh
    }

    fun retrieveCountryCode(): Flow<String?> {
        return dataStoreRepositoryImpl.countryCode
    }

    fun retrieveCustomerMsisdn(): Flow<String?> {
        return dataStoreRepositoryImpl.msisdn
    }

    fun retrieveDeviceIdInputMethod(): Flow<String?> {
        return dataStoreRepositoryImpl.deviceIdInputMethod
    }

    fun retrieveDeviceImageHandler(): Flow<String?> {
        return dataStoreRepositoryImpl.imageHandler
    }

    fun retrieveEntryPoint(): Flow<String?> {
        // Read by startIdtm and passed to SplashActivity as the "entryPoint" extra.
        return dataStoreRepositoryImpl.entryPoint
    }

    fun retrieveGalleryPermissionsRequested(): Flow<Boolean> {
        // Written as true by storeGalleryPermissionsRequested right after the first permission
        // request.
        return dataStoreRepositoryImpl.galleryPermissionsRequested
    }

    fun retrieveInternetContext(): Flow<Boolean> {
        return dataStoreRepositoryImpl.internetContext
    }

    /**
     * Get the set of handlers from SessionRepositoryImpl
     *
     * @return Returns the set of stored handler names
     */
    fun retrieveInternetHandlerList(): Set<String>? {
        return sessionRepositoryImpl.retrieveInternetHandlerList()
    }

    fun retrieveLocalSub(): Flow<String?> {
        return dataStoreRepositoryImpl.localSub
    }

    fun retrieveOnboardingStatus(): Flow<String?> {
        return dataStoreRepositoryImpl.onboardingStatus
    }

    fun retrievePartnerCode(): Flow<String?>{
        return dataStoreRepositoryImpl.partnerCode
    }

    fun retrievePaymentPageToken(): Flow<String?>{
        return dataStoreRepositoryImpl.paymentPageToken
    }

    fun retrievePaymentTransactionId(): Flow<String?>{
        return dataStoreRepositoryImpl.paymentTransactionId
    }

    fun retrieveProductID(): Flow<String?>{
        return dataStoreRepositoryImpl.productID
    }

    fun retrieveShowLoginInfo(): Boolean{
        // Read synchronously, unlike the Flow-based values around it.
        return sessionRepositoryImpl.retrieveShowLoginInfo()
    }

    fun retrieveStateOfSdkInitializations(): LiveData<Boolean?>{
        // asLiveData turns the stored Flow into LiveData that observers can follow while active.
        return dataStoreRepositoryImpl.stateOfSdkInitializations.asLiveData()
    }

    fun retrieveStateOfTermsAndConditions(): Flow<Boolean>{
        return dataStoreRepositoryImpl.stateTermsAndConditions
    }

    fun retrieveToken(): Flow<String?>{
        return dataStoreRepositoryImpl.token
    }

    fun retrieveValidPartnerCode(): Flow<Boolean>{
        return dataStoreRepositoryImpl.validPartnerCode
    }

    fun retrieveVisualMode(): Int {
        // A negative value means the app follows the system theme, as getSelectedVisualMode
        // interprets it.
        return sessionRepositoryImpl.retrieveVisualMode()
    }

    fun retrieveWebviewHandler(): Flow<String?>{
        return dataStoreRepositoryImpl.webviewHandler
    }

    /**
     * Run Contact Handler
     */

    fun runContactHandler(data: String = "'{}'") {
        // The handler name is read from storage first, so storeContactHandler must have run for
        // the call to reach a defined function.
        uiScope.launch {
            val contactHandler = retrieveContactHandler().first()
            Log.d("dataNumber", data)
            // Builds "window.<handler>(<data>)". For example, handler "onContact" with the default
            // data gives "window.onContact('{}')", which passes a string holding an empty JSON
            // object. evaluateJavascript runs here on the main thread, which uiScope provides.
            WebViewGeneralActivity.webView.evaluateJavascript(
                "window.${contactHandler}(${data})"
            ) { }

            // The contact list is closed after every call, whatever the page does with the data.
            showContactList(false)
        }
    }

    /**
     * Runs the partner callback with the given status
     */
    fun runPartnerCallback(status: String) {
        runBlocking {
            Log.d("partnerCallback", status)
        }
        // The fully qualified name calls the top-level runPartnerCallback in this package instead
        // of this member function, which would otherwise call itself.
        com.ixvoza.smartlife.vpartner.presentation.common.runPartnerCallback(status)
    }

    /**
     * Set SDK Language
     * Uses the partner locale, or the SIM country when the partner gives none
     */

    fun setSdkLanguage(context: Context) {

        // A non-empty partner locale is used as the country input. An empty one falls back to the
        // SIM country ISO code from TelephonyManager, which is itself empty when no SIM country is
        // available.
        val partnerLocale = VPartnerLib.retrieveLocale
        var isoCountry = partnerLocale
        if (partnerLocale.isEmpty()) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            isoCountry = tm.simCountryIso

        }

        // The chosen value goes through convertCountryToLocale before it is applied.
        updateLanguageAndCountry(isoCountry, context)
    }

    /**
     * Close SDK Pop Up
     */

    fun setupPopCloseSDK(title: String, buttonNo: String, buttonYes: String) {

        // Tapping outside the popup uses the same "POPUP_NO" action as the first button, so
        // dismissing it keeps the SDK open.
        _openPopUpCloseSdk.value = PopupParameters(
            R.layout.fragment_popup,
            actionClosePopup = "POPUP_NO",
            actionTag1 = "POPUP_NO",
            actionTag2 = "POPUP_YES",
            title = title,
            showAction1 = true,
            showAction2 = true,
            action1Message = buttonNo,
            action2Message = buttonYes,
            closeFeedBackWhenClickOutside = true
        )
    }

    fun showContactList(openContactList: Boolean) {
        // postValue lets this be called from any thread; runContactHandler calls it from a
        // coroutine on Main.
        _openOrCloseContactList.postValue(openContactList)
    }

    fun showInternetFragment(
        context: Context,
        webViewAccess: Boolean,
        supportFragmentManager: FragmentManager,
        applicationContext: Context
    ){
        // The context must be a BaseActivity, or the cast throws ClassCastException. This view
        // model is passed along so the fragment can call back into it.
        NetworkUtils.showInternetFragment(
            (context as BaseActivity).window,
            webViewAccess,
            supportFragmentManager, applicationContext,
            this)
    }

    /**
     * Camera Permissions
     */

    /**
     * If the camera permission was already requested -> Pop up "Camera access" settings
     * Otherwise -> request the camera permission
     */
    fun showPopUpCameraPermissions(context: Context, isIxrerex: Boolean = false) {

        // The first call requests the permission and records that it did. Every later call shows
        // the settings popup instead, because the app cannot ask again from here.
        uiScope.launch {
            val cameraPermissionsRequested = retrieveCameraPermissionsRequested().first()

            if (cameraPermissionsRequested) {
                openPopUpSettings(
                    context = context,
                    title = getTranslationsByKey(context, "camara_access_pop_up_title"),
                    text = getTranslationsByKey(context, "camara_access_pop_up_description")
                )
            } else {
                // getActivity unwraps ContextWrapper layers until it reaches an Activity, and
                // throws IllegalStateException when there is none.
                PermissionsManager.requestPermissionCamera(context.getActivity(), isIxrerex)
                // Recorded right after the request, whatever the user answers.
                storeCameraPermissionsRequested()
            }
        }
    }

    fun showPopUpContactPermissions(context: Context) {
        // The first action opens settings and the second dismisses; every text comes from the
        // cached translations, falling back to the keys.
        _openPopUpPermissions.postValue(
            PopupParameters(
                R.layout.fragment_popup,
                actionClosePopup = "POPUP_DISMISS",
                actionTag1 = "POPUP_SETTINGS",
                actionTag2 = "POPUP_DISMISS",
                title = getTranslationsByKey(context, "vaa_permission_screen_title"),
                subTitle = getTranslationsByKey(context, "vaa_permission_screen_description"),
                showAction1 = true,
                showAction2 = true,
                action1Message = getTranslationsByKey(context, "vaa_permission_screen_primary_button"),
                action2Message = getTranslationsByKey(context, "vaa_permission_screen_secondary_button"),
                closeFeedBackWhenClickOutside = true,
            )
        )
    }

    /**
     * Pop up Edit Device
     */

    fun showPopUpEditDevice(context: Context) {
        // Action tags 1, 2 and 3 map to take photo, dismiss and gallery, and tapping outside
        // dismisses.
        _openPopUpEditDevice.postValue(
            PopupParameters(
                R.layout.fragment_popup,
                actionClosePopup = "POPUP_DISMISS",
                actionTag1 = "POPUP_TAKE_PHOTO",
                actionTag2 = "POPUP_DISMISS",
                actionTag3 = "POPUP_GALLERY",
                title = getTranslationsByKey(context, "edit_device_pop_up_title"),
                showAction1 = true,
                showAction2 = true,
                showAction3 = true,
                action1Message = getTranslationsByKey(context, "edit_device_pop_up_take_photo"),
                action2Message = getTranslationsByKey(context, "edit_device_pop_up_cancel_button"),
                action3Message = getTranslationsByKey(context, "edit_device_pop_up_gallery"),
                closeFeedBackWhenClickOutside = true,
            )
        )
    }

    /**
     * Shared by the camera and gallery flows. The button labels always use the camera translation
     * keys, while the title and text come from the caller.
     */
    private fun openPopUpSettings(context: Context, title: String, text: String) {
        _openPopUpPermissions.postValue(
            PopupParameters(
                R.layout.fragment_popup,
                actionClosePopup = "POPUP_DISMISS",
                actionTag1 = "POPUP_SETTINGS",
                actionTag2 = "POPUP_DISMISS",
                title = title,
                subTitle = text,
                showAction1 = true,
                showAction2 = true,
                action1Message = getTranslationsByKey(context, "camara_access_pop_up_settings_button"),
                action2Message = getTranslationsByKey(context, "camara_access_pop_up_cancel_button"),
                closeFeedBackWhenClickOutside = true,
            )
        )
    }

    /**
     * If the gallery permission was already requested -> Pop up "Gallery access" settings
     * Otherwise -> request the storage read permission
     */
    fun showPopUpGalleryPermissions(
        context: Context
    ) {
        // Follows the camera flow: request the permission once, then show the settings popup on
        // every later call.
        uiScope.launch {
            if (retrieveGalleryPermissionsRequested().first()) {
                openPopUpSettings(
                    context = context,
                    title = getTranslationsByKey(context, "gallery_access_pop_up_title"),
                    text = getTranslationsByKey(context, "gallery_access_pop_up_description")
                )
            } else {
                // The context is cast straight to Activity, without the ContextWrapper unwrapping
                // used for the camera.
                PermissionsManager.requestPermissionExternalStorageRead(context as Activity)
                storeGalleryPermissionsRequested()
            }
        }
    }

    /**
     * Load the webview in case of failure
     */

    fun showPopUpWebView(
        button: String
    ) {
        // Loads the page at baseUrl + "qrcode-info" with a single try-again action, which is also
        // the outside-tap action. It is set with value, so it must be called on the main thread.
        _openPopUpWebview.value = PopupParameters(
            R.layout.fragment_popup_webview,
            actionClosePopup = "POPUP_TRY_AGAIN",
            actionTag1 = "POPUP_TRY_AGAIN",
            urlWebview = VPartnerSettings.baseUrl + "qrcode-info",
            showAction1 = true,
            closeFeedBackWhenClickOutside = true,
            action1Message = button
        )
    }

    /**
     * Starts the IDTM lib authentication process
     */

    fun startIdtm(context: Context) {
        // The init status is read once from storage before deciding which path to take.
        uiScope.launch {
            val initStatusIdtmSession = retrieveInitStatusIdtmSession().first()

            // A null stored status counts as NOT_INITIALIZED. Initialization happens only when the
            // lib is not yet initialized and the device is online. Being offline, or already
            // initialized, goes to the splash screen instead.
            if ((initStatusIdtmSession ?: Const.NOT_INITIALIZED) == Const.NOT_INITIALIZED && getInternetStatus(context)) {
                initializeIdtmLib(context)
            }

            else {
                // The stored entry point may be null and is passed on as it is.
                val entryPoint = retrieveEntryPoint().first()
                showSplashScreen(context, entryPoint)
            }
        }
    }

    private fun showSplashScreen(context: Context, entryPoint: String?){
        val intent = Intent(context, SplashActivity::class.java)
        // A null entry point is still added as the extra.
        intent.putExtra("entryPoint", entryPoint)
        context.startActivity(intent)
    }

    internal fun showConfigurationProblem(context: Context, exception: String) {
        val intent = Intent(context, GeneralUserErrorHandlingActivity::class.java)
        // The error text travels as the "Exception" extra.
        intent.putExtra("Exception", exception)
        context.startActivity(intent)
    }

    /**
     * Every DataStore writer below launches on uiScope and returns before the write finishes, so a
     * read that follows straight after may still see the old value.
     */
    fun storeAccountStatus(accountStatus: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeAccountStatus(accountStatus)
        }
    }

    fun storeActionTypeBackPressedWebView(action: String) {
        uiScope.launch {
            dataStoreRepositoryImpl.storeActionTypeBackPressedWebView(action)
        }
    }

    fun storeActionTypeHandlerBackPressedWebView(handlerName: String) {
        uiScope.launch {
            dataStoreRepositoryImpl.storeActionTypeHandlerBackPressedWebView(handlerName)
        }
    }

    fun storeAuthStatusIdtmSession(authStatus: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeAuthStatusIdtmSession(authStatus)
        }
    }

    fun storeCameraPermissionsRequested(){
        uiScope.launch {
            dataStoreRepositoryImpl.storeCameraPermissionsRequested(true)
        }
    }

    fun storeContactHandler(handlerName: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeContactHandler(handlerName)
        }
    }

    fun storeContactsPermissionsRequested(){
        uiScope.launch {
            dataStoreRepositoryImpl.storeContactsPermissionsRequested(true)
        }
    }

    fun storeCountRetriesIdtmRefresh(count: Int){
        uiScope.launch {
            dataStoreRepositoryImpl.storeCountRetriesIdtmRefresh(count)
        }
    }

    fun storeCountryCode(countryCode: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeCountryCode(countryCode)
        }
    }

    fun storeCustomerId(customerId: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeCustomerId(customerId)
        }
    }

    internal fun storeCustomerMarket(market: String){
        // The session repository is written synchronously, so the market is available as soon as
        // this returns.
        sessionRepositoryImpl.storeCustomerMarket(market)
    }

    internal fun storeCustomerMsisdn(msisdn: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeCustomerMsisdn(msisdn)
        }
    }

    fun storeDeviceIdInputMethod(inputMethod: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeDeviceIdInputMethod(inputMethod)
        }
    }

    fun storeDeviceImageHandler(handlerName: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeDeviceImageHandler(handlerName)
        }
    }

    fun storeEntryPoint(entryPoint: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeEntryPoint(entryPoint)
        }
    }

    fun storeGalleryPermissionsRequested(){
        uiScope.launch {
            dataStoreRepositoryImpl.storeGalleryPermissionsRequested(true)
        }
    }

    fun storeInitStatusIdtmSession(initStatus: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeInitStatusIdtmSession(initStatus)
        }
    }

    fun storeInternetContext(isWebView: Boolean){
        uiScope.launch {
            dataStoreRepositoryImpl.storeInternetContext(isWebView)
        }
    }

    /**
     * Store a handler in SessionRepositoryImpl
     *
     * @param handlerName Name of the handler to store
     */
    fun storeInternetHandlerList(handlerName: String) {
        sessionRepositoryImpl.storeInternetHandlerList(handlerName)
    }

    internal fun storeLanguageEndpointSharedPreferences(endpoint: String) {
        // Compared with the chosen translations URL on a first installation by
        // getTranslationsByCountry.
        sessionRepositoryImpl.storeLanguageTranslationsEndpoint(endpoint)
    }

    fun storeLocalSub(localSub: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeLocalSub(localSub)
        }
    }

    fun storeOnboardingStatus(status: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeOnboardingStatus(status)
        }
    }

    fun storeOnboardingStatusFail(){
        uiScope.launch {
            // Stores a fixed JSON failure status instead of a caller-supplied one.
            dataStoreRepositoryImpl.storeOnboardingStatus("{\"status\":\"fail\"}")
        }
    }

    fun storePaymentPageToken(paymentPageToken: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storePaymentPageToken(paymentPageToken)
        }
    }

    fun storePaymentTransactionId(paymentTransactionId: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storePaymentTransactionId(paymentTransactionId)
        }
    }

    fun storeProductID(productID: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeProductID(productID)
        }
    }

    fun storeShowLoginInfo(show: Boolean){
        sessionRepositoryImpl.storeShowLoginInfo(show)
    }

    /**
     * Copies the static VPartnerLib values into the SavedStateHandle under the keys that
     * restoreState reads back. A key renamed here must be renamed there too.
     */
    fun storeState() {
        state.set("PARTNER_PASSWORD", VPartnerLib.retrievePartnerPassword)
        state.set("RETRIEVE_CLIENT_ID",VPartnerLib.retrieveClientID)
        state.set("RETRIEVE_GRANT_ID", VPartnerLib.retrieveGrantID)
        state.set("RETRIEVE_PARTNER_CODE", VPartnerLib.retrievePartnerCode)
        state.set("RETRIEVE_PARTNER_LOGO", VPartnerLib.retrievePartnerLogo)
        state.set("RETRIEVE_SPONSOR_LOGO", VPartnerLib.retrieveSponsorLogo)
        state.set("RETRIEVE_LOCALE", VPartnerLib.retrieveLocale)
        state.set("RETRIEVE_USE_DEEP_LINK", VPartnerLib.retrieveUseDeepLink)
        state.set("RETRIEVE_PRODUCT_ID", VPartnerLib.retrieveProductID)
        state.set("RETRIEVE_PRODUCT_CODE", VPartnerLib.retrieveProductCode)
        state.set("retrieveWebSdkVersion", VPartnerLib.retrieveWebSdkVersion)
        state.set("VISUAL_MODE", VPartnerLib.retrieveVisualMode)
    }

    fun storeStateOfTermsAndConditions(accepted: Boolean){
        uiScope.launch {
            dataStoreRepositoryImpl.storeStateOfTermsAndConditions(accepted)
        }
    }

    fun storeToken(token: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeToken(token)
        }
    }

    fun storeVisualMode(visualMode: Int) {
        sessionRepositoryImpl.storeVisualMode(visualMode)
    }

    fun storeWebviewHandler(handlerName: String){
        uiScope.launch {
            dataStoreRepositoryImpl.storeWebviewHandler(handlerName)
        }
    }

    private fun setLogoutIdtmSharedPreferences() {
        // Clears the phone number and account status and marks the session "LOGGED_OUT". Each
        // write is asynchronous.
        storeCustomerMsisdn(String.empty())
        storeAuthStatusIdtmSession("LOGGED_OUT")
        storeAccountStatus(String.empty())
    }

    private fun storeStateOfSdkInitializations(state: Boolean) {
        // The parameter shadows the state property only inside this function; the stored flag is
        // read through retrieveStateOfSdkInitializations.
        uiScope.launch {
            dataStoreRepositoryImpl.storeStateOfSdkInitializations(state)
        }
    }

    private fun updateLanguage() {
        // Set with value, which works because the completion handler that calls it belongs to a
        // coroutine running on Main.
        updateLanguage.value = Event(true)
    }

    private fun updateLanguageAndCountry(country: String, context: Context) {
        // The result is split at "_" into a language part and a country part. For example, "de_DE"
        // gives "de" and "DE". A result without "_" is passed unchanged for both parts, because
        // replaceAfter and replaceBefore return the whole string when the delimiter is missing.
        val isoCountry = localeManager.convertCountryToLocale(country)

        // Every language-based lookup in this class, including translations, market configs and
        // partner endpoints, reads this value.
        localeManager.selectedLanguage = isoCountry

        // Update application context with Language and Country

        MyContextWrapper.wrap(
            context,
            isoCountry.replaceAfter(
                delimiter = "_",
                replacement = String.empty()
            ).replace("_", ""),
            isoCountry.replaceBefore(
                "_",
                String.empty()
            ).replace("_", "")
        )
    }

    internal fun validateCustomerMarket(context: Context, market: String){
        val isoCountry = localeManager.convertCountryToLocale(market)
        // Acts only when the market maps to a locale other than the selected one and is not "NV".
        // It then switches the language and downloads all partner configurations again.
        if(isoCountry != localeManager.selectedLanguage && market != "NV") {
            updateLanguageAndCountry(market, context)
            getAllPartnerConfigurations(context)
        }
    }

    /**
     * Sends the selected contact to the web contact handler,
     * without the leading country code of the phone number
     */
    fun validadeContactSelection(contact: ContactInfoModel) {
        // A prefix is stripped after "+" or "00", never from a local number that starts with the
        // same digits. For example, "+34 600 000 000" becomes " 600 000 000", and the spaces are
        // removed below. A null number matches no branch and appears as the text null in the
        // payload.
        val phoneNumber = when {
            contact.phoneNumber.toString().startsWith("+49") -> contact.phoneNumber?.removePrefix("+49")
            contact.phoneNumber.toString().startsWith("0049") -> contact.phoneNumber?.removePrefix("0049")
            contact.phoneNumber.toString().startsWith("+34") -> contact.phoneNumber?.removePrefix("+34")
            contact.phoneNumber.toString().startsWith("0034") -> contact.phoneNumber?.removePrefix("0034")
            contact.phoneNumber.toString().startsWith("+39") -> contact.phoneNumber?.removePrefix("+39")
            contact.phoneNumber.toString().startsWith("0039") -> contact.phoneNumber?.removePrefix("0039")
            contact.phoneNumber.toString().startsWith("+44") -> contact.phoneNumber?.removePrefix("+44")
            contact.phoneNumber.toString().startsWith("0044") -> contact.phoneNumber?.removePrefix("0044")
            contact.phoneNumber.toString().startsWith("+351") -> contact.phoneNumber?.removePrefix("+351")
            contact.phoneNumber.toString().startsWith("00351") -> contact.phoneNumber?.removePrefix("00351")
            else -> contact.phoneNumber
        }
        // Escaped so the values cannot end the JavaScript string literal
        val name = contact.displayName?.replace("\\", "\\\\")?.replace("'", "\\'")
            ?.replace("\"", "\\\\\"")?.replace("\n", "\\\\n")?.replace("\r", "\\\\r")
        // Spaces are removed before escaping. For example, "0049 151 2345" loses its prefix to
        // give " 151 2345", which becomes "1512345".
        val phone = phoneNumber?.replace(" ", "")?.replace("\\", "\\\\")?.replace("'", "\\'")
        // The payload is wrapped in single quotes, so the page receives it as one JavaScript
        // string holding the JSON text.
        runContactHandler("'{\"name\": \"$name\", \"phone_number\": \"$phone\"}'")
    }

    companion object {
        /**
         * lateinit: reading it before any code assigns a WebView throws
         * UninitializedPropertyAccessException.
         */
        lateinit var webRefresh: WebView
    }

    fun isLoading(stateLoading: Boolean){
        // Set with value, so this must be called on the main thread.
        isLoading.value = stateLoading
    }
}
