/*
 * Keeps app settings and session values in a single Jetpack DataStore preferences file and exposes
 * each one as a Flow. Every read property maps the shared data flow to one key. Every store method
 * writes one key inside an atomic edit. Reads and writes go through the one dataStore delegate in
 * the companion object, so a write reaches every collector of a property that reads the same key.
 * Before any write, reads yield null or the property's fallback default.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ixvoza.smartlife.vpartner.domain.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The Context is used only to reach the dataStore extension. The preferencesDataStore delegate
 * resolves the application context, so every injected Context reads and writes the same file.
 */
class DataStoreRepositoryImpl @Inject constructor(private val context: Context) : DataStoreRepository {

    /**
     * Each getter builds a new mapped flow on every access over the same underlying data flow.
     * Collecting it emits the current value, then emits again whenever the file changes, including
     * changes to other keys. Collectors can therefore get repeated equal values unless they apply
     * distinctUntilChanged.
     */
    val entryPoint: Flow<String?> get() = context.dataStore.data
        .map { it[ENTRY_POINT] }

    val countryCode: Flow<String?> get() = context.dataStore.data
        .map { it[COUNTRY_CODE] }

    val customerId: Flow<String?> get() = context.dataStore.data
        .map { it[CUSTOMER_ID] }

    val productID: Flow<String?> get() = context.dataStore.data
        .map { it[PRODUCT_ID] }

    val deviceIdInputMethod: Flow<String?> get() = context.dataStore.data
        .map { it[DEVICE_ID_INPUT_METHOD] }

    val paymentTransactionId: Flow<String?> get() = context.dataStore.data
        .map { it[TRANSACTION_ID] }

    /**
     * An absent token maps to an empty string here, not null as with most string properties.
     * Collectors therefore cannot tell an unset token from one that was stored empty.
     */
    val paymentPageToken: Flow<String> get() = context.dataStore.data
        .map { it[PAYMENT_PAGE_TOKEN] ?: "" }

    val actionTypeBackPressedWebView: Flow<String?> get() = context.dataStore.data
        .map { it[ACTION_TYPE] }

    val actionTypeHandlerBackPressedWebView: Flow<String?> get() = context.dataStore.data
        .map { it[ACTION_TYPE_HANDLER] }

    val initStatusIdtmSession: Flow<String?> get() = context.dataStore.data
        .map { it[INIT_STATUS] }

    val authStatusIdtmSession: Flow<String?> get() = context.dataStore.data
        .map { it[AUTH_STATUS] }

    val selectedLanguage: Flow<String?> get() = context.dataStore.data
        .map { it[LANGUAGE] }

    val webviewHandler: Flow<String?> get() = context.dataStore.data
        .map { it[WEBVIEW_HANDLER] }

    val contactHandler: Flow<String?> get() = context.dataStore.data
        .map { it[WEBVIEW_CONTACT_HANDLER] }

    val imageHandler: Flow<String?> get() = context.dataStore.data
        .map { it[WEBVIEW_DEVICE_IMAGE_HANDLER] }

    val token: Flow<String?> get() = context.dataStore.data
        .map { it[TOKEN_IDTM] }

    val onboardingStatus: Flow<String?> get() = context.dataStore.data
        .map { it[ONBOARDING_STATUS] }

    val localSub: Flow<String?> get() = context.dataStore.data
        .map { it[IXREREX_LOCAL_SUB] }

    val msisdn: Flow<String?> get() = context.dataStore.data
        .map { it[CUSTOMER_MSISDN] }

    val accountStatus: Flow<String?> get() = context.dataStore.data
        .map { it[ACCOUNT_STATUS] }

    val partnerCode: Flow<String?> get() = context.dataStore.data
        .map { it[PARTNER_CODE] }

    /**
     * No fallback is applied, so null means the flag was never stored, which is distinct from a
     * stored false.
     */
    val stateOfSdkInitializations: Flow<Boolean?> get() = context.dataStore.data
        .map { it[INITIALIZATION] }

    /**
     * Reads as false until storeCameraPermissionsRequested writes a value. The gallery and
     * contacts flags below follow the same pattern.
     */
    val cameraPermissionsRequested: Flow<Boolean> get() = context.dataStore.data
        .map { it[PERMISSIONS_CAMERA] ?: false }

    val galleryPermissionsRequested: Flow<Boolean> get() = context.dataStore.data
        .map { it[PERMISSIONS_GALLERY] ?: false }

    val contactsPermissionsRequested: Flow<Boolean> get() = context.dataStore.data
        .map { it[PERMISSIONS_CONTACTS] ?: false }

    /**
     * Defaults to true when the key is absent, the opposite of the permission flags above. A fresh
     * install therefore emits true here until storeInternetContext writes a value.
     */
    val internetContext: Flow<Boolean> get() = context.dataStore.data
        .map { it[INTERNET_CONTEXT] ?: true }

    val stateTermsAndConditions: Flow<Boolean> get() = context.dataStore.data
        .map { it[TERMS_AND_CONDITIONS] ?: false }

    /**
     * Also defaults to true, so a partner code counts as valid until storeValidPartnerCode(false)
     * is written.
     */
    val validPartnerCode: Flow<Boolean> get() = context.dataStore.data
        .map { it[VALID_PARTNER_CODE] ?: true }

    /**
     * Absent reads as 0. For example, after storeCountRetriesIdtmRefresh(3) collectors receive 3,
     * while a fresh install emits 0.
     */
    val countRetriesIdtmRefresh: Flow<Int> get() = context.dataStore.data
        .map { it[IDTM_REFRESH_COUNTER] ?: 0 }

    /**
     * edit applies the lambda to a mutable copy of the preferences and commits it atomically,
     * suspending until the file is written. A disk failure surfaces as an exception to the caller,
     * and the stored value then stays unchanged.
     */
    override suspend fun storeEntryPoint(entryPoint: String) {
        context.dataStore.edit {
            it[ENTRY_POINT] = entryPoint
        }
    }

    override suspend fun storeCountryCode(countryCode: String) {
        context.dataStore.edit {
            it[COUNTRY_CODE] = countryCode
        }
    }

    override suspend fun storeCustomerId(customerId: String) {
        context.dataStore.edit {
            it[CUSTOMER_ID] = customerId
        }
    }

    override suspend fun storeProductID(productID: String) {
        context.dataStore.edit {
            it[PRODUCT_ID] = productID
        }
    }

    override suspend fun storeDeviceIdInputMethod(inputMethod: String) {
        context.dataStore.edit {
            it[DEVICE_ID_INPUT_METHOD] = inputMethod
        }
    }

    override suspend fun storePaymentTransactionId(paymentTransactionId: String) {
        context.dataStore.edit {
            it[TRANSACTION_ID] = paymentTransactionId
        }
    }

    override suspend fun storePaymentPageToken(paymentPageToken: String) {
        context.dataStore.edit {
            it[PAYMENT_PAGE_TOKEN] = paymentPageToken
        }
    }

    override suspend fun storeActionTypeBackPressedWebView(actionType: String) {
        context.dataStore.edit {
            it[ACTION_TYPE] = actionType
        }
    }

    override suspend fun storeActionTypeHandlerBackPressedWebView(handlerName: String) {
        context.dataStore.edit {
            it[ACTION_TYPE_HANDLER] = handlerName
        }
    }

    /**
     * Each store method overwrites any previous value for its key. No method in this class removes
     * a key, so once a key is set it can be replaced but never returned to absent.
     */
    override suspend fun storeInitStatusIdtmSession(idtmInitStatus: String) {
        context.dataStore.edit {
            it[INIT_STATUS] = idtmInitStatus
        }
    }

    override suspend fun storeAuthStatusIdtmSession(idtmAuthStatus: String) {
        context.dataStore.edit {
            it[AUTH_STATUS] = idtmAuthStatus
        }
    }

    override suspend fun storeSelectedLanguage(language: String) {
        context.dataStore.edit {
            it[LANGUAGE] = language
        }
    }

    override suspend fun storeWebviewHandler(handlerName: String) {
        context.dataStore.edit {
            it[WEBVIEW_HANDLER] = handlerName
        }
    }

    override suspend fun storeContactHandler(handlerName: String) {
        context.dataStore.edit {
            it[WEBVIEW_CONTACT_HANDLER] = handlerName
        }
    }

    override suspend fun storeDeviceImageHandler(handlerName: String) {
        context.dataStore.edit {
            it[WEBVIEW_DEVICE_IMAGE_HANDLER] = handlerName
        }
    }

    override suspend fun storeToken(token: String) {
        context.dataStore.edit {
            it[TOKEN_IDTM] = token
        }
    }

    override suspend fun storeOnboardingStatus(status: String) {
        context.dataStore.edit {
            it[ONBOARDING_STATUS] = status
        }
    }

    override suspend fun storeLocalSub(localSub: String) {
        context.dataStore.edit {
            it[IXREREX_LOCAL_SUB] = localSub
        }
    }

    override suspend fun storeCustomerMsisdn(msisdn: String) {
        context.dataStore.edit {
            it[CUSTOMER_MSISDN] = msisdn
        }
    }

    override suspend fun storeAccountStatus(accountStatus: String) {
        context.dataStore.edit {
            it[ACCOUNT_STATUS] = accountStatus
        }
    }

    /**
     * Writes from concurrent callers are serialized by DataStore, so each edit sees the result of
     * the edit before it.
     */
    override suspend fun storePartnerCode(partnerCode: String) {
        context.dataStore.edit { preferences ->
            preferences[PARTNER_CODE] = partnerCode
        }
    }

    override suspend fun storeStateOfSdkInitializations(state: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[INITIALIZATION] = state
        }
    }

    override suspend fun storeCameraPermissionsRequested(requested: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PERMISSIONS_CAMERA] = requested
        }
    }

    override suspend fun storeGalleryPermissionsRequested(requested: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PERMISSIONS_GALLERY] = requested
        }
    }

    override suspend fun storeContactsPermissionsRequested(requested: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PERMISSIONS_CONTACTS] = requested
        }
    }

    /**
     * The isWebView argument is stored under internet_context and read back through
     * internetContext, whose default is true.
     */
    override suspend fun storeInternetContext(isWebView: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[INTERNET_CONTEXT] = isWebView
        }
    }

    override suspend fun storeStateOfTermsAndConditions(accepted: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[TERMS_AND_CONDITIONS] = accepted
        }
    }

    override suspend fun storeValidPartnerCode(validPartnerCode: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[VALID_PARTNER_CODE] = validPartnerCode
        }
    }

    /**
     * The count is stored exactly as given; this class never increments it. A caller that wants to
     * increment must first read countRetriesIdtmRefresh and then store the new value. Those two
     * calls are not one atomic step, so concurrent callers can lose an increment.
     */
    override suspend fun storeCountRetriesIdtmRefresh(count: Int) {
        context.dataStore.edit { preferences ->
            preferences[IDTM_REFRESH_COUNTER] = count
        }
    }

    companion object {
        /**
         * Declaring the delegate once in the companion yields one DataStore per process for this
         * file name. Creating a second DataStore over the same file in one process would make
         * DataStore fail. An empty migration list means nothing is imported from other storage.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "app_preferences",
            produceMigrations = { emptyList() }
        )

        /**
         * The strings passed to these key builders are the identifiers stored on disk. Changing
         * one makes earlier saved values unreachable under the new name, while the constant names
         * themselves can be renamed freely.
         */
        val ENTRY_POINT = stringPreferencesKey("entry_point")
        val COUNTRY_CODE = stringPreferencesKey("country_code")
        val CUSTOMER_ID = stringPreferencesKey("customer_id")
        val PRODUCT_ID = stringPreferencesKey("product_id")
        /**
         * The stored name is input_method, which differs from the constant name, so searches of
         * saved data must use the string.
         */
        val DEVICE_ID_INPUT_METHOD = stringPreferencesKey("input_method")
        val TRANSACTION_ID = stringPreferencesKey("transaction_id")
        val PAYMENT_PAGE_TOKEN = stringPreferencesKey("payment_page_token")
        val ACTION_TYPE = stringPreferencesKey("action_type")
        val ACTION_TYPE_HANDLER = stringPreferencesKey("action_type_handler")
        val INIT_STATUS = stringPreferencesKey("init_status")
        val AUTH_STATUS = stringPreferencesKey("auth_status")
        val LANGUAGE = stringPreferencesKey("language")
        val WEBVIEW_HANDLER = stringPreferencesKey("webview_handler")
        val WEBVIEW_CONTACT_HANDLER = stringPreferencesKey("webview_contact_handler")
        val WEBVIEW_DEVICE_IMAGE_HANDLER = stringPreferencesKey("webview_device_image_handler")
        val TOKEN_IDTM = stringPreferencesKey("token_idtm")
        val ONBOARDING_STATUS = stringPreferencesKey("onboarding_status")
        val IXREREX_LOCAL_SUB = stringPreferencesKey("ixrerex_local_sub")
        val CUSTOMER_MSISDN = stringPreferencesKey("customer_msisdn")
        val ACCOUNT_STATUS = stringPreferencesKey("account_status")
        val PARTNER_CODE = stringPreferencesKey("partner_code")
        /**
         * The boolean keys begin here. Reusing one of these names with a string builder would
         * clash with the stored value's type.
         */
        val INITIALIZATION = booleanPreferencesKey("initialization")
        val PERMISSIONS_CAMERA = booleanPreferencesKey("permissions_camera")
        val PERMISSIONS_GALLERY = booleanPreferencesKey("permissions_gallery")
        val PERMISSIONS_CONTACTS = booleanPreferencesKey("permissions_contacts")
        val INTERNET_CONTEXT = booleanPreferencesKey("internet_context")
        val TERMS_AND_CONDITIONS = booleanPreferencesKey("terms_and_conditions")
        val VALID_PARTNER_CODE = booleanPreferencesKey("valid_partner_code")
        /**
         * This is the only integer key; it holds the retry counter read by
         * countRetriesIdtmRefresh.
         */
        val IDTM_REFRESH_COUNTER = intPreferencesKey("idtm_refresh_counter")
    }
}
