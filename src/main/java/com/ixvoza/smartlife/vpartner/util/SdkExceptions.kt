/*
 * Lists the SDK error categories, and each one carries a type string naming it in text.
 */
package com.ixvoza.smartlife.vpartner.util

enum class SdkExceptions(val type: String) {
    INITIALIZE("InitializeException"),
    AUTHENTICATION("NotInitializedException"),
    INTERNET_CONNECTION("InternetConnection"),
    CONFIGURATIONS("Configurations"),
    CUSTOMER("Customer"),
    IDTM("Idtm"),
    WEBVIEW("Webview")
}
