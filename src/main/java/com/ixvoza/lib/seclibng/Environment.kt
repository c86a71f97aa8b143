package com.ixvoza.lib.seclibng

import android.content.Context

/**
 * Backend the library reports to. Each environment's base URL is a setting: the string resource
 * named by [settingName] in res/values/settings_seclib.xml, or the Java system property of the same
 * name when that is set.
 */
enum class Environment(val settingName: String, private val settingId: Int) {
    GCP_PROD("seclib_base_url_gcp_prod", R.string.seclib_base_url_gcp_prod),
    GCP_PRE("seclib_base_url_gcp_pre", R.string.seclib_base_url_gcp_pre),
    GCP_TEST("seclib_base_url_gcp_test", R.string.seclib_base_url_gcp_test);

    fun baseUrl(context: Context): String = System.getProperty(settingName) ?: context.getString(settingId)
}
