/*
 * Write-only contract for persisting session and app state through suspending calls. The state
 * covers onboarding, the token, IDTM auth and init status with a retry count, customer
 * identifiers, partner and country codes, permission-request flags, payment details, handler
 * names, language, SDK initialization and terms acceptance. Every method suspends, so callers need
 * a coroutine. No read methods are declared here.
 */
package com.ixvoza.smartlife.vpartner.domain.repository

interface DataStoreRepository {

    suspend fun storeOnboardingStatus(status: String)

    suspend fun storeToken(token: String)

    suspend fun storeActionTypeBackPressedWebView(actionType: String)

    suspend fun storeActionTypeHandlerBackPressedWebView(handlerName: String)

    suspend fun storeAuthStatusIdtmSession(idtmAuthStatus: String)

    suspend fun storeInitStatusIdtmSession(idtmInitStatus: String)

    /**
     * SessionRepository declares a non-suspending method with the same name and a matching
     * retrieve. This interface declares no reader for the count.
     */
    suspend fun storeCountRetriesIdtmRefresh(count: Int)

    suspend fun storeCustomerId(customerId: String)

    suspend fun storeCustomerMsisdn(msisdn: String)

    suspend fun storeProductID(productID: String)

    suspend fun storeLocalSub(localSub: String)

    suspend fun storePartnerCode(partnerCode: String)

    suspend fun storeCountryCode(countryCode: String)

    /**
     * This flag is separate from storePartnerCode, so storing a code does not by itself record
     * whether it is valid.
     */
    suspend fun storeValidPartnerCode(validPartnerCode: Boolean)

    suspend fun storeAccountStatus(accountStatus: String)

    suspend fun storeInternetContext(isWebView: Boolean)

    suspend fun storeContactHandler(handlerName: String)

    suspend fun storeContactsPermissionsRequested(requested: Boolean)

    suspend fun storeGalleryPermissionsRequested(requested: Boolean)

    suspend fun storeCameraPermissionsRequested(requested: Boolean)

    suspend fun storeEntryPoint(entryPoint: String)

    suspend fun storePaymentPageToken(paymentPageToken: String)

    suspend fun storePaymentTransactionId(paymentTransactionId: String)

    suspend fun storeDeviceIdInputMethod(inputMethod: String)

    suspend fun storeDeviceImageHandler(handlerName: String)

    suspend fun storeWebviewHandler(handlerName: String)

    suspend fun storeSelectedLanguage(language: String)

    suspend fun storeStateOfSdkInitializations(state: Boolean)

    suspend fun storeStateOfTermsAndConditions(accepted: Boolean)
}
