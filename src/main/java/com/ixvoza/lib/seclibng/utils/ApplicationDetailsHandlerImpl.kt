/*
 * Collects identifying details of the host app from the Android PackageManager and the app's
 * manifest metadata, and writes them into an ApplicationDetails model. addApplicationDetails is
 * the main path: it reads the package info once, then fills the build and display versions, bundle
 * ID, name and SDK version. The name comes from a custom metadata string when one is present, else
 * from the package label, with "NA" if the lookup fails.
 */
package com.ixvoza.lib.seclibng.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.core.content.pm.PackageInfoCompat

import com.ixvoza.lib.seclibng.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.models.ApplicationDetails
import com.ixvoza.lib.seclibng.provider.ComponentsProvider.Companion.metaData

/**
 * This class is responsible for returning the Application related information such as name, package name, version name/version build
 */
class ApplicationDetailsHandlerImpl(private val logger: Logger, private val context: Context) : ApplicationDetailsHandler {

    private val tag: String = "ApplicationDetailsHandler: "

    /**
     * Returns the SDK client version
     */
    override fun getClientVersion(): String {
        // Fixed string that addApplicationDetails also writes as the SDKVersion.
        return "6.2.2"
    }

    /**
     * Returns the tracesource version of the Application
     */
    override fun getTracesourceVersion(): String {
        var version = "Unknown"
        val pm = context.packageManager
        try {
            // A null versionName and a NameNotFoundException both leave the result as "Unknown".
            version = pm.getPackageInfo(context.packageName, 0)?.versionName ?: "Unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore the exception we don't handle this.
        }
        return version
    }

    /**
     * Returns the application name
     */
    override fun getApplicationName(): String {
        return applicationName(context)
    }

    private fun applicationName(ctx: Context): String {
        val defaultAppName = getDefaultApplicationName(ctx)

        val metaData = metaData(ctx)
        // Any exception while reading the key counts as no custom name, so the package label is
        // used.
        val customName = try {
            metaData?.getString("com.ixvoza.lib.seclibng.CUSTOM_APP_NAME")
        } catch (_: Exception) { null }

        return customName ?: defaultAppName
    }

    private fun getDefaultApplicationName(ctx: Context): String {

        return try {
            val applicationInfo = ctx.packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)

            ctx.packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // The failure goes to the logger with the tag prefix, and the caller gets "NA" instead
            // of an exception.
            logException("Exception while retrieving the Application name")
            "NA"
        }
    }

    override fun getApplicationContext(): Context = context

    /**
     * Adds the Application Details .
     */
    override fun addApplicationDetails(application: ApplicationDetails) {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // getLongVersionCode combines versionCodeMajor and versionCode into one Long, so a plain
        // versionCode of 42 gives "42"; this is null when the package lookup failed.
        application.buildVersion = if (packageInfo != null) PackageInfoCompat.getLongVersionCode(packageInfo).toString() else null
        application.bundleID = context.packageName
        application.displayVersion = packageInfo?.versionName
        application.name = getApplicationName()
        application.SDKVersion = getClientVersion()
    }

    private fun logException(message: String) {
        logger.logException(tag, message)
    }
}
