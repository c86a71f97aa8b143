package com.ixvoza.smartlife.vpartner.util

import android.content.Context
import com.ixvoza.smartlife.vpartner.R

/**
 * The one host of vPartner's servers (config server, customer API, web pages): the string resource
 * vpartner_base_url, or the Java system property of the same name when it is set.
 */
object VPartnerSettings {
    /** The application context, set when the application starts. */
    lateinit var context: Context

    val baseUrl: String
        get() = System.getProperty("vpartner_base_url") ?: context.getString(R.string.vpartner_base_url)
}
