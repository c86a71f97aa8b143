/*
 * Collects device, OS, memory, storage, network, SIM, display, battery and locale facts from
 * Android system services and returns them as strings or numbers, usually with "NA" where a value
 * cannot be read. createDeviceDetails gathers several of these getters into one Device model.
 * getNetworkTypeName is the shared entry point for network state: it returns Wi-Fi, Mobile or NA
 * and also updates networkSubTypeName, and getNetworkBearer calls it before reading the mobile
 * subtype. Most getters query their system service again on every call, and networkSubTypeName is
 * the only value kept between calls.
 */
package com.ixvoza.lib.seclibng.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager

import androidx.core.os.ConfigurationCompat

import com.ixvoza.lib.seclibng.enums.Orientation
import com.ixvoza.lib.seclibng.interfaces.DeviceDetailsHandler
import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.models.Device

import java.io.IOException
import java.text.DecimalFormat

import kotlinx.coroutines.flow.StateFlow

class DeviceDetailsHandlerImpl(
    private val logger: Logger,
    val context: Context,
    private val installIdStateFlow: StateFlow<String>,
    private val internet: StateFlow<Boolean>
) : DeviceDetailsHandler {
    /**
     * SIM_MCC and SIM_MNC only select which part simDetails returns; any value other than SIM_MCC
     * returns the MNC part.
     */
    private val SIM_MCC = 1
    private val SIM_MNC = 2
    private val KEYNAME_WIFI = "WiFi"
    private val KEYNAME_MOBILE = "Mobile"
    private val KEYNAME_FIVEG = "5G"
    private val KEYNAME_FOURG = "4G"
    private val KEYNAME_TWOG = "2G"
    private val KEYNAME_THREEG = "3G"
    private val DEVICE_LABEL = ";Device:"
    private val MANUFACTURER_LABEL = ";Manufacturer:"
    /**
     * Holds the mobile subtype name from the last getNetworkTypeName call, or "NA" after Wi-Fi or
     * no active network; it stays unchanged when that lookup throws.
     */
    var networkSubTypeName: String = "NA"
        private set
    val contentType = "application/json"
    private val ANDROID_TEXT = "android"
    val tag = "DeviceDetailsHandler:"

    /**
     * Builds the Device snapshot with orientation passed through as given; a failure to read CPU
     * info only leaves cPU null and does not stop the build.
     */
    override fun createDeviceDetails(orientation: Orientation?): Device {
        var cpuModel: String? = null

        try {
            val cpuInfo = CPUHandler.getCPUInfo()
            cpuModel = cpuInfo["cpu_model"]
        } catch (e: IOException) {
            // Goes straight to Logcat rather than through the injected logger.
            Log.e(tag, "createDevice: " + e.message)
        }

        // wifiState tells whether the active network is Wi-Fi.
        return Device(
            model = Build.MODEL,
            machine = Build.DEVICE,
            cPU = cpuModel,
            oSBuildVersion = getOsVersion(),
            oSDisplayVersion = getOsName(),
            platform = getPlatform(),
            locale = getLocale(),
            memoryTotal = getTotalRAM(),
            memoryUsed = getUsedRAM(),
            orientation = orientation,
            screenSize = getWidth() + " x " + getHeight(),
            storageTotal = getTotalDiskSpace(),
            storageUsed = getUsedDiskSpace(),
            wifiState = getNetworkTypeName() == KEYNAME_WIFI
        )

    }

    /**
     * Fills a fresh MemoryInfo from ActivityManager on each call, so getUsedRAM and getTotalRAM
     * each take their own snapshot.
     */
    override fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }


    /**
     * Picks the largest unit that available memory strictly exceeds and formats to at most two
     * decimals; because the tests use >, exactly 1073741824 bytes falls to the MB branch and
     * prints "1024 MB", while 1610612736 bytes prints "1.5 GB".
     */
    override fun getAvailableFreeRAM(): String {
        try {
            val ram = getMemoryInfo().availMem
            val df = DecimalFormat("#.##")
            val MEGABYTES = 1024.0 * 1024.0
            val GIGABYTES = 1024.0 * 1024.0 * 1024.0
            val TERABYTES = 1024.0 * 1024.0 * 1024.0 * 1024.0
            return if (ram > TERABYTES) {
                df.format(ram / TERABYTES) + " TB"
            } else if (ram > GIGABYTES) {
                df.format(ram / GIGABYTES) + " GB"
            } else if (ram > MEGABYTES) {
                df.format(ram / MEGABYTES) + " MB"
            } else if (ram / 1024.0 > 1) {
                df.format(ram / 1024.0) + " KB"
            } else {
                df.format(ram) + " Bytes"
            }

        } catch (ex: Exception) {
            logException("Exception in getAvailableFreeRAM:" + ex)
        }
        return "NA"
    }

    /**
     * Used bytes are total minus available, both taken from one snapshot.
     */
    override fun getUsedRAM(): Long {
        val memoryInfo = getMemoryInfo()
        return memoryInfo.totalMem - memoryInfo.availMem
    }


    override fun getTotalRAM(): Long {
        return getMemoryInfo().totalMem
    }

    /**
     * Free bytes are free blocks times block size on the partition that holds the system root
     * directory, then turned into text by convertFreeDisk.
     */
    override fun getAvailableFreeDisk(): String {
        val stat = StatFs(Environment.getRootDirectory().absolutePath)
        val bytesAvailable = stat.freeBlocksLong * stat.blockSizeLong
        return convertFreeDisk(bytesAvailable)
    }

    override fun getTotalDiskSpace(): Long {
        val stat = StatFs(Environment.getRootDirectory().absolutePath)
        val totalSpace = stat.blockCountLong * stat.blockSizeLong
        return totalSpace
    }

    override fun getUsedDiskSpace(): Long {
        val stat = StatFs(Environment.getRootDirectory().absolutePath)
        val totalSpace = stat.blockCountLong * stat.blockSizeLong
        return totalSpace - stat.freeBlocksLong * stat.blockSizeLong
    }

    private fun floatForm(d: Double): String {
        return DecimalFormat("#.##").format(d)
    }

    /**
     * Units step by 1024 and each lower bound is inclusive, so 1024 gives "1 KB" and 1536 gives
     * "1.5 KB"; sizes below 1024, negatives included, are shown in Bytes, and "NA" comes back only
     * if formatting throws.
     */
    private fun convertFreeDisk(size: Long): String {
        val Kb: Long = 1024
        val Mb = Kb * 1024
        val Gb = Mb * 1024
        val Tb = Gb * 1024
        val Pb = Tb * 1024
        val Eb = Pb * 1024

        try {
            if (size < Kb) return floatForm(size.toDouble()) + " Bytes"
            if (size >= Kb && size < Mb) return floatForm(size.toDouble() / Kb) + " KB"
            if (size >= Mb && size < Gb) return floatForm(size.toDouble() / Mb) + " MB"
            if (size >= Gb && size < Tb) return floatForm(size.toDouble() / Gb) + " GB"
            if (size >= Tb && size < Pb) return floatForm(size.toDouble() / Tb) + " TB"
            if (size >= Pb && size < Eb) return floatForm(size.toDouble() / Pb) + " PB"
            if (size >= Eb) return floatForm(size.toDouble() / Eb) + " EB"

        } catch (ex: Exception) {
            logException("Exception in convertFreeDisk:" + ex)
        }
        return "NA"
    }


    /**
     * Returns "YES" when the runtime can start an "su" process and "NO" when exec throws; the
     * finally block destroys any started process after the return value is chosen.
     */
    override fun isDeviceRooted(): String {
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("su")
            return "YES"
        } catch (e: Exception) {
            return "NO"
        } finally {
            try {
                process?.destroy()
            } catch (ex: Exception) {
                logException("Exception in isDeviceRooted:" + ex)
            }
        }
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED broadcast by registering a null receiver, so nothing
     * stays registered; it returns true only when the plug extra is AC, USB or wireless, and the
     * default of -1 for a missing extra gives false.
     */
    override fun isConnected(): Boolean {
        val batteryIntent = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        val status = batteryIntent!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        return status == BatteryManager.BATTERY_PLUGGED_AC ||
                status == BatteryManager.BATTERY_PLUGGED_USB ||
                status == BatteryManager.BATTERY_PLUGGED_WIRELESS
    }

    private fun logException(s: String) {
        logger.logException(tag, s)
    }

    /**
     * Returns "NA" on Wi-Fi, with no active network and for subtypes outside the lists below; on
     * mobile it maps the active network's subtype to a generation label, so NETWORK_TYPE_LTE gives
     * "4G" and NETWORK_TYPE_HSPA gives "3G".
     */
    override fun getNetworkBearer(): String {
        var networkBearer = "NA"
        try {
            if (getNetworkTypeName().equals(KEYNAME_WIFI, ignoreCase = true))
                return networkBearer
            else if (getNetworkTypeName().equals(KEYNAME_MOBILE, ignoreCase = true)) {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = connectivityManager.activeNetworkInfo
                if (info != null) {
                    when (info.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_IDEN -> {
                            networkBearer = KEYNAME_TWOG
                        }
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                            networkBearer = KEYNAME_THREEG
                        }
                        TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyManager.NETWORK_TYPE_IWLAN,
                        19 -> {
                            networkBearer = KEYNAME_FOURG
                        }
                        20 -> {
                            networkBearer = KEYNAME_FIVEG
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (ex: SecurityException) {
            // A missing network-state permission makes the whole method return "NA".
            logException("Missing permission,android.permission.ACCESS_NETWORK_STATE")
            return "NA"
        }
        return networkBearer
    }

    /**
     * Reads ANDROID_ID from Settings.Secure; a SecurityException returns "NA" from inside the try
     * expression and skips the assignment.
     */
    override fun getSubjectId(): String {
        val androidID: String = try {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: SecurityException) {
            logException("Unable to retrieve Android ID " + e.message)
            return "NA"
        }
        return androidID
    }

    /**
     * Treats an active network with an empty subtype name as Wi-Fi, and one with a subtype name
     * such as "LTE" as mobile, storing that name in networkSubTypeName; no active network gives
     * "NA".
     */
    override fun getNetworkTypeName(): String {
        var networkTypeName = "NA"
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            networkTypeName = if (info != null) {
                if (TextUtils.isEmpty(info.subtypeName)) {
                    networkSubTypeName = "NA"
                    KEYNAME_WIFI
                } else {
                    networkSubTypeName = info.subtypeName
                    KEYNAME_MOBILE
                }
            } else {
                networkSubTypeName = "NA"
                "NA"

            }
        } catch (ex: SecurityException) {
            logException("Missing permission,android.permission.ACCESS_NETWORK_STATE")
        } catch (ignored: Exception) {
        }
        return networkTypeName
    }


    /**
     * Returns whatever install id the flow holds right now, without waiting for an update.
     */
    override fun getInstallId(): String {
        return installIdStateFlow.value
    }

    override fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Scans the public fields of Build.VERSION_CODES for one whose int value equals the running
     * SDK_INT and returns that field's name; static fields ignore the instance passed to getInt,
     * fields that cannot be read as int are logged and skipped, and no match leaves "NA".
     */
    override fun getOsName(): String {
        val fields = Build.VERSION_CODES::class.java.fields
        var osName = "NA"
        for (field in fields) {
            val fieldName = field.name
            try {
                val fieldValue = field.getInt(Any())
                if (fieldValue == Build.VERSION.SDK_INT) {
                    osName = fieldName
                    break
                }
            } catch (e: IllegalArgumentException) {
                logException("IllegalArgumentException getting osName " + e.message)
            } catch (e: IllegalAccessException) {
                logException("IllegalAccessException getting osName " + e.message)
            } catch (e: NullPointerException) {
                logException("NullPointerException getting osName " + e.message)
            }
        }
        return osName
    }

    /**
     * Appends ";Device:<model>" and ";Manufacturer:<make>" to the http.agent system property and
     * skips each part whose value is null or empty.
     */
    override fun getUserAgent(): String {
        var userAgent = System.getProperty("http.agent")
        val model = Build.MODEL
        val make = Build.MANUFACTURER

        if (model != null && model.isNotEmpty()) {
            userAgent += DEVICE_LABEL + model
        }

        if (make != null && make.isNotEmpty()) {
            userAgent += MANUFACTURER_LABEL + make
        }
        return userAgent!!
    }

    /**
     * Uses the ISO country code of the registered network from TelephonyManager and keeps "NA"
     * when the code is empty or the lookup throws.
     */
    override fun getSubjectRegion(): String {
        var country = "NA"
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkCountryIso = telephonyManager.networkCountryIso
            if (networkCountryIso.isNotEmpty()) {
                country = networkCountryIso
            }
        } catch (ex: Exception) {
            logException(ex.localizedMessage)
        }

        return country
    }

    override fun getMcc(): String {
        return simDetails(SIM_MCC)
    }

    override fun getMnc(): String {
        return simDetails(SIM_MNC)
    }

    /**
     * Returns an empty string when the display reports a non-positive size; the display is queried
     * once for the check and again for the value.
     */
    override fun getHeight(): String {
        return if (displayMetrics().y <= 0) {
            ""
        } else {
            displayMetrics().y.toString()
        }
    }

    override fun getWidth(): String {
        return if (displayMetrics().x <= 0) {
            ""
        } else {
            displayMetrics().x.toString()
        }
    }

    /**
     * simOperator holds the MCC followed by the MNC, so "310260" gives MCC "310" and MNC "260";
     * strings shorter than four characters, or any exception, give "NA".
     */
    private fun simDetails(item: Int): String {
        var result = "NA"
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val mccMnc = telephonyManager.simOperator
            if (mccMnc != null && mccMnc.length >= 4) {
                if (item == SIM_MCC) {
                    result = mccMnc.substring(0, 3)
                } else {
                    result = mccMnc.substring(3)
                }
            }
        } catch (ex: Exception) {
            logException("Error while getting simDetails")
        }
        return result
    }

    /**
     * Gives the size of the default display from WindowManager as x for width and y for height, in
     * pixels.
     */
    private fun displayMetrics(): Point {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        return size
    }

    /**
     * Reports empty names and the literal "android" in any letter case as "NA"; this getter has no
     * try block, so service errors reach the caller.
     */
    override fun getCarrierName(): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var carrierName = telephonyManager.networkOperatorName
        if (TextUtils.isEmpty(carrierName) || carrierName.equals(ANDROID_TEXT, ignoreCase = true)) {
            carrierName = "NA"
        }
        return carrierName
    }

    /**
     * Takes the country of the first system locale, so en_US yields "US"; an empty country or any
     * exception yields "NA".
     */
    override fun getLocale(): String {
        var country = "NA"
        try {
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            val localeCountry = locale?.country ?: ""
            country = if (localeCountry.isEmpty()) "NA" else localeCountry
        } catch (ex: Exception) {

        }

        return country
    }

    /**
     * Reads battery capacity from BatteryManager as an integer percentage string, so 85 becomes
     * "85%".
     */
    override fun getBatteryPercentage(): String {
        var batteryPct = "NA"
        try {
            val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            batteryPct = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                .toString() + "%"
        } catch (ex: Exception) {
            logException("Exception in getBatteryPercentage:" + ex)
        }
        return batteryPct
    }

    override fun getPlatform(): String {
        return "Android"
    }
}
