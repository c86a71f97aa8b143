/*
 * Holds the shared constants for the partner module in one object: service and web page addresses,
 * environment names, configuration folder names, market codes, Android request codes, popup action
 * keys, state names and identity-gateway values.
 */
package com.ixvoza.smartlife.vpartner.util

internal object Const {
    const val ENDPOINT_CUSTOMER = "https://eu2.api.partner-cloud.example/ciotCustomers/v1/customers"

    const val PRE_PROD_ENVIRONMENT = "pre_prod"
    const val STG_ENVIRONMENT = "stg"
    const val PROD_ENVIRONMENT = "prod"
    const val DEV_ENVIRONMENT = "dev"
    const val DEV_IDTM_ENVIRONMENT = "dev_idtm"

    const val DEFAULT_CONFIGS = "default_configs"
    const val PARTNER_CONFIGS = "partner_configs"
    const val TRANSLATIONS = "translations"
    /**
     * Each path is its folder name with a trailing slash, so DEFAULT_CONFIGS_PATH is
     * "default_configs/"; renaming a folder constant also moves its path.
     */
    const val DEFAULT_CONFIGS_PATH = "$DEFAULT_CONFIGS/"
    const val PARTNER_CONFIGS_PATH = "$PARTNER_CONFIGS/"
    const val TRANSLATIONS_PATH = "$TRANSLATIONS/"

    const val IT_VODAFONE_MARKET = "IT"
    const val NON_VODAFONE_MARKET = "NV"

    /**
     * These request codes and CONTACTS_REQUEST_CODE all differ (200, 201, 600, 1, 111), so a
     * result callback can tell the requests apart by code; keep any new code distinct.
     */
    const val PERMISSION_REQUEST_CODE_CAMERA = 200
    const val PERMISSION_REQUEST_CODE_CAMERA_IXREREX = 201
    const val PERMISION_REQUEST_READ_EXTERNAL_STORAGE = 600
    const val READ_CONTACTS_PERMISSIONS_REQUEST = 1
    const val MIN_PRODUCT_ID_LENGTH = 15

    /**
     * Each popup key and each state string below has a value equal to its own name.
     */
    const val POPUP_NO = "POPUP_NO"
    const val POPUP_YES = "POPUP_YES"
    const val POPUP_CANCEL = "POPUP_CANCEL"
    const val POPUP_TAKE_PHOTO = "POPUP_TAKE_PHOTO"
    const val POPUP_GALLERY = "POPUP_GALLERY"
    const val POPUP_LOGOUT = "POPUP_LOGOUT"
    const val POPUP_ENTER_MANUALLY = "POPUP_ENTER_MANUALLY"
    const val POPUP_TRY_AGAIN_QRCODE_ERROR = "POPUP_TRY_AGAIN_QRCODE_ERROR"
    const val POPUP_TRY_AGAIN = "POPUP_TRY_AGAIN"
    const val POPUP_TRY_AGAIN_ADD_DEVICE = "POPUP_TRY_AGAIN_ADD_DEVICE"
    const val POPUP_TRY_AGAIN_WEBVIEW = "POPUP_TRY_AGAIN_WEBVIEW"
    const val POPUP_SETTINGS_ENTER_ID = "POPUP_SETTINGS_ENTER_ID"
    const val POPUP_DISMISS = "POPUP_DISMISS"
    const val POPUP_SETTINGS = "POPUP_SETTINGS"
    const val NOT_INITIALIZED = "NOT_INITIALIZED"
    const val INITIALIZING = "INITIALIZING"
    const val INITIALIZED = "INITIALIZED"
    const val LOGGED_OUT = "LOGGED_OUT"
    const val LOGGED_IN = "LOGGED_IN"
    const val PARTNER_INPUT_METHOD = "PARTNER"
    /**
     * Declared with val because a list is not a compile-time constant; the mobile and Wi-Fi lists
     * differ only in their first entry.
     */
    val ID_GATEWAY_ACR_MOBILE =
        listOf("urn:partnercloud:loa:bronze:network:ok", "urn:partnercloud:loa:bronze:otp","urn:partnercloud:loa:silver:pwd")
    val ID_GATEWAY_ACR_WIFI =
        listOf("urn:partnercloud:loa:bronze:ok", "urn:partnercloud:loa:bronze:otp","urn:partnercloud:loa:silver:pwd")
    const val IDGATEWAY_REDIRECT_URL =
        "https://app.partner-cloud.example/my-v/"

    const val URL_WEBVIEW_IDENTIFYING_PRODUCT =
        "https://sdk.partner-cloud.example/product-confirmation"
    const val URL_WEBVIEW_SUBSCRIPTION_LIST =
        "https://sdk.partner-cloud.example/subscription-list"
    const val URL_WEBVIEW_QRCODE_INFO = "https://sdk.partner-cloud.example/qrcode-info"
    /**
     * Ends with a query parameter name and an equals sign, so a status value is appended to it.
     */
    const val URL_WEBVIEW_CUSTOMER_ACCOUNT_STATUS = "https://sdk.partner-cloud.example/provider-account?status="

    val LOGIN_HINT: String = String.empty()
    const val APIX_HOSTNAME = "eu2.api.partner-cloud.example"
    const val CERTIFICATE_PINNING_API_URL_PIECE = "https://eu2.api"

    const val ENDPOINT_RETROFIT= "{endpoint}"
    const val ENDPOINT_TRANSLATIONS = "{endpoint}"

    const val ACCOUNT_STATUS_READY = "READY"
    const val CONTACTS_REQUEST_CODE = 111
    const val POP_UP_HAVING_TROUBLE_TIME = 30000L
    const val ADD_DEVICE_ENTRY_POINT = "addDevice"
    const val MANAGED_SUBSCRIPTION_ENTRY_POINT = "manageSubscriptions"
    const val SPLASH_DISPLAY_LENGTH = 3000L
    const val BASE_URL_PARTNER = "https://config.partner-cloud.example/"
    const val ENDPOINT_PARTNER_CONFIGURATIONS = "vpartner/configs/v1/master.json"
    /**
     * CryptoAES uses these 16 characters as the initialization vector; AES in CBC mode needs
     * exactly 16 bytes, so changing the length makes cipher setup fail.
     */
    const val IV = "partnerappvector"
}
