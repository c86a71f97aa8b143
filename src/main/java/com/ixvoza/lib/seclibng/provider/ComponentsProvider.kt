/*
 * Builds one process-wide graph of the library's components and holds it in a companion singleton.
 * The graph links a logger, Tink AEAD encryption, preference and event-database storage, a
 * Retrofit API client, network monitoring and the event, crash, bug-report and rating managers
 * into one CoreManagerImpl. Environment, verbose logging and trace source come from the
 * application's manifest meta-data unless the caller passes them in. Property initializers run in
 * declaration order, so each component can only take ones declared above it. Shared
 * MutableStateFlows and an event channel connect producers to coreManager, and public methods
 * forward to coreManager, activityManager or customerChannelManager.
 */
package com.ixvoza.lib.seclibng.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.ixvoza.lib.seclibng.Environment
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.lib.seclibng.database.EventDatabase
import com.ixvoza.lib.seclibng.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.interfaces.BugReportManager
import com.ixvoza.lib.seclibng.loggers.ActivityLifeCycleLogger
import com.ixvoza.lib.seclibng.managers.ActivityManagerImpl
import com.ixvoza.lib.seclibng.managers.AlarmManagerImpl
import com.ixvoza.lib.seclibng.managers.AppDataManager
import com.ixvoza.lib.seclibng.managers.AppRateManagerImp
import com.ixvoza.lib.seclibng.managers.CoreManagerImpl
import com.ixvoza.lib.seclibng.managers.CrashReportManager
import com.ixvoza.lib.seclibng.managers.CustomerChannelManagerImpl
import com.ixvoza.lib.seclibng.managers.DatabaseManagerImpl
import com.ixvoza.lib.seclibng.managers.DialogManagerImp
import com.ixvoza.lib.seclibng.managers.EventManagerImpl
import com.ixvoza.lib.seclibng.managers.InternetCheckerManager
import com.ixvoza.lib.seclibng.managers.LoggerImp
import com.ixvoza.lib.seclibng.managers.NetworkManagerImpl
import com.ixvoza.lib.seclibng.managers.PreferencesManagerImpl
import com.ixvoza.lib.seclibng.managers.StorageManagerImpl
import com.ixvoza.lib.seclibng.managers.UserIdManagerImpl
import com.ixvoza.lib.seclibng.managers.bug_report.BugReportManagerImpl
import com.ixvoza.lib.seclibng.network.RetrofitBuilder
import com.ixvoza.lib.seclibng.utils.ApplicationDetailsHandlerImpl
import com.ixvoza.lib.seclibng.utils.ChannelEvent
import com.ixvoza.lib.seclibng.utils.DeviceDetailsHandlerImpl
import com.ixvoza.lib.seclibng.utils.SecurityUtil
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/*
How Components Are Initialized

This code is structured using the Provider Pattern, which ensures that components are created once and are reused across different parts of the app. Here's how it works:

Eager Initialization → Each component is created in declaration order when the provider is constructed; only SecLib is created lazily on first access.
Centralized Dependency Management → All dependencies are managed in one place.
Singleton Behavior → Components persist across calls, preventing duplicate instances.
* */

@Suppress("unused")
class ComponentsProvider private constructor(
    private val application: Application,
    private val environment: Environment = environment(application),
    private val packageName: String = packageName(application),
    private val verboseEnabled: Boolean = verboseEnabled(application)
) {
    /**
     * INSTANCE is lateinit rather than nullable, so callers must use isInitialized or getInstance
     * before reading it directly.
     */
    companion object {
        private lateinit var INSTANCE: ComponentsProvider
        const val KEYNAME_ANDROID = "android:"

        /**
         * The match is exact and case-sensitive. A null, unknown or differently cased value such
         * as "gcp_pre" falls to GCP_PROD.
         */
        private fun toEnvironment(environment: String?): Environment {
            return when (environment) {
                "GCP_PRE" -> Environment.GCP_PRE
                "GCP_TEST" -> Environment.GCP_TEST
                else -> Environment.GCP_PROD
            }
        }

        /**
         * A missing meta-data bundle, a missing key or any exception while reading all give false.
         */
        private fun verboseEnabled(context: Context): Boolean {
            return try {
                metaData(context)
                    ?.getBoolean(
                        "com.ixvoza.lib.seclibng.VERBOSE_LOGGING_ENABLED",
                        false
                    )
                    ?: false
            } catch (e: Exception) {
                false
            }
        }

        /**
         * A missing key yields null, which toEnvironment turns into GCP_PROD. Exceptions also end
         * in GCP_PROD.
         */
        private fun environment(context: Context): Environment {
            return try {
                val intEnvironment =
                    metaData(context)?.getString("com.ixvoza.lib.seclibng.ENVIRONMENT")
                toEnvironment(intEnvironment)

            } catch (e: Exception) {
                Environment.GCP_PROD
            }
        }

        /**
         * The result always carries the "android:" prefix. For package com.example.app with no
         * custom key it is "android:com.example.app", and with CUSTOM_TRACE_SOURCE set to "shop"
         * it is "android:shop".
         */
        internal fun packageName(context: Context): String {
            var packageName = context.packageName
            try {
                packageName =
                    metaData(context)
                        ?.getString("com.ixvoza.lib.seclibng.CUSTOM_TRACE_SOURCE", packageName)
                        ?: packageName
            } catch (e: Exception) {
                // Ignore
            }
            return "$KEYNAME_ANDROID$packageName"
        }

        /**
         * Only NameNotFoundException is turned into null. Other exceptions reach the callers
         * above, which each catch Exception.
         */
        internal fun metaData(context: Context): Bundle? {
            return try {
                context
                    .packageManager
                    .getApplicationInfo(
                        context.packageName, PackageManager.GET_META_DATA
                    ).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        /**
         * The first call wins. Later calls return the existing instance and ignore the application
         * passed in.
         */
        internal fun initializeProvider(application: Application): ComponentsProvider? {
            if (!isInitialized()) {
                INSTANCE = ComponentsProvider(application)
            }
            return INSTANCE
        }

        /**
         * The given environment replaces the meta-data value, while verbose logging and package
         * name are still read from meta-data.
         */
        internal fun initializeProvider(
            application: Application,
            environment: Environment
        ): ComponentsProvider {
            if (!isInitialized()) {
                INSTANCE = ComponentsProvider(application, environment)
            }
            return INSTANCE
        }

        internal fun initializeProvider(
            context: Context,
            environment: Environment,
            verboseEnabled: Boolean,
            packageName: String
        ): ComponentsProvider {
            // A new instance is built only from an Application context. Otherwise INSTANCE must
            // already have been set by an earlier call.
            if (!isInitialized() && context is Application) {
                INSTANCE = ComponentsProvider(context, environment, packageName, verboseEnabled)
            }
            return INSTANCE
        }

        @JvmStatic
        internal fun getInstance(): ComponentsProvider? {
            // Unlike reading INSTANCE directly, this returns null before initialization instead of
            // throwing.
            return if (::INSTANCE.isInitialized) {
                INSTANCE
            } else {
                null
            }
        }

        @JvmStatic
        internal fun isInitialized(): Boolean {
            return ::INSTANCE.isInitialized
        }
    }

    /** Internal Channel and StateFlow Initialization **/
    private val eventChannel = Channel<ChannelEvent>(Channel.BUFFERED)
    /**
     * The channel is BUFFERED, so trySendBlocking blocks the calling thread while the buffer is
     * full. coreManager consumes these events through receiveAsFlow. The send result is not
     * checked.
     */
    fun sendEvent(event: ChannelEvent) {
        eventChannel.trySendBlocking(event)
    }

    /**
     * One flow is shared by internetCheckerManager, networkManager and the device details handler,
     * so they all see the same connectivity value. It starts as false.
     */
    private val networkStatusFlow = MutableStateFlow(false)
    /**
     * These are functions rather than properties, so coreManager, declared further down, is read
     * only at call time after construction.
     */
    fun getNetworkMonitoredStatus() = coreManager.getNetworkMonitoredStatus()

    /**
     * Starts as "NA" and is shared by the device details handler and coreManager.
     */
    private val installIdStateFlow = MutableStateFlow("NA")
    fun getSMAPIStatus() = coreManager.getSMAPIStatus()

    /**
     * Maps from screen class to custom name. They are shared by activityManager and coreManager,
     * so a name set through one is seen by the other.
     */
    private val customActivityNames = MutableStateFlow(emptyMap<Class<out Activity>, String>())
    private val customFragmentNames = MutableStateFlow(emptyMap<Class<out Fragment>, String>())

    /** Logger Component **/
    private val logger: LoggerImp = LoggerImp(verboseEnabled)

    /** Security Components **/
    private val aead: Aead = run {
        // Registration must happen before getPrimitive, because Tink needs the AEAD key managers
        // registered to build the primitive.
        AeadConfig.register()
        // The keyset is created from the AES256_GCM template on first use and stored in the
        // "smapi_keyset" shared preferences. Later launches load the same keys, so data encrypted
        // earlier can still be decrypted.
        AndroidKeysetManager.Builder().withSharedPref(application, "smapi_keyset", null)
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .build().keysetHandle.getPrimitive(Aead::class.java)
    }
    /**
     * This is the only consumer created here for the AEAD, and it is passed to databaseManager.
     */
    private val securityUtil = SecurityUtil(aead)

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Writes connectivity status into the shared networkStatusFlow.
     */
    private val internetCheckerManager =
        InternetCheckerManager(connectivityManager, networkStatusFlow)

    /** Persistent Storage Components **/
    // Shared Preferences / Data Store
    private val preferencesManager =
        PreferencesManagerImpl(application.getDataStore())

    // Database Components
    private val database: EventDatabase =
        EventDatabase.getDatabase(application)
    /**
     * Receives every DAO from one database instance plus securityUtil, so all stored records go
     * through the same encryption helper.
     */
    private val databaseManager =
        DatabaseManagerImpl(
            logger,
            database.eventDao(),
            database.crashDao(),
            database.bugReportDao(),
            database.attachmentDao(),
            securityUtil
        )

    // Local Storage Manager
    private val storageManager =
        StorageManagerImpl(
            preferencesManager, databaseManager
        )


    /** Manager Components **/
    private val activityManager =
        ActivityManagerImpl(storageManager, customActivityNames, customFragmentNames)

    // Dialogs Manager
    private val dialogManager = DialogManagerImp(activityManager)


    /**Network API & Retrofit **/
    private val apiServices =
        RetrofitBuilder.apiService(environment.baseUrl(application), packageName, logger)

    /** Alarm Manager **/
    private val alarmManager = AlarmManagerImpl(logger)

    /** Network Manager **/
    private val networkManager =
        NetworkManagerImpl(logger, apiServices, storageManager, networkStatusFlow)

    /** Data Managers **/
    private val appDataManager =
        AppDataManager(
            device = DeviceDetailsHandlerImpl(
                logger, application, installIdStateFlow, networkStatusFlow
            ),
            app = ApplicationDetailsHandlerImpl(logger, application),
            user = UserIdManagerImpl(),
        )

    /**
     * Event and crash managers both read device, app and user details from the same
     * appDataManager.
     */
    private val eventManager =
        EventManagerImpl(logger, appDataManager)

    private val crashReportManager =
        CrashReportManager(activityManager, appDataManager)

    /**
     * Declared after all of its dependencies. Moving it above any of them would hand it a field
     * that is still uninitialized during construction.
     */
    private val coreManager: CoreManagerImpl =
        CoreManagerImpl(
            logger,
            internetCheckerManager,
            storageManager,
            networkManager,
            eventManager,
            crashReportManager,
            eventChannel.receiveAsFlow(),
            installIdStateFlow,
            customActivityNames,
            customFragmentNames,
            alarmManager,
            activityManager,
            appDataManager
        )


    /**
     * The sensor service is fetched only inside this block because no other component uses it.
     */
    val bugReportManager: BugReportManager = run {
        val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        BugReportManagerImpl(
            logger, storageManager, sensorManager, networkManager,
            activityManager, appDataManager
        )
    }

    /**
     * Public so callers can reach the rating flow directly. It shares dialogManager, which depends
     * on activityManager for the current screen.
     */
    val appRateManager: AppRateManager =
        AppRateManagerImp(
            logger, dialogManager, networkManager, storageManager,
            activityManager, appDataManager
        )

    /**
     * Wraps the bug-report and rating managers. It also receives setLocale calls.
     */
    private val customerChannelManager: CustomerChannelManagerImpl =
        CustomerChannelManagerImpl(
            bugReportManager,
            appRateManager
        )

    /** Create SecLib instance **/
    val secLib: SecLib by lazy {
        // Built on first access, and Kotlin's default lazy is synchronized, so concurrent first
        // reads create one instance.
        SecLib(coreManager, customerChannelManager, appDataManager)
    }

    /**
     * Forwards to coreManager with the third argument set to true.
     */
    fun reportCrash(thread: Thread, throwable: Throwable) {
        coreManager.logException(thread, throwable, true)
    }

    fun getTraceIdKey() = coreManager.getTraceIdKey()

    // To Track Activities
    init {
        // The callbacks see only activities started after the provider is built, since this init
        // block runs during construction.
        application.registerActivityLifecycleCallbacks(
            ActivityLifeCycleLogger(activityManager, logger)
        )
    }

    /**
     * Verbose output depends on coreManager, and the logger was created with the manifest or
     * passed verbose flag.
     */
    fun logVerbose(tag: String, message: String) = coreManager.logVerbose(tag, message)

    fun logException(tag: String, message: String) = coreManager.logException(tag, message)

    /**
     * A null activity is ignored. When a name is given, it goes through secLib first, which forces
     * its lazy creation, and activityManager.setActivity is called afterwards with false.
     */
    fun setActivity(activity: Activity?, name: String? = null) {
        activity ?: return
        name?.let {
            secLib.setActivityName(activity.javaClass, name)
        }
        activityManager.setActivity(activity, false)
    }

    /**
     * Only stores the locale through customerChannelManager and changes nothing in the application
     * configuration here.
     */
    fun setLocale(locale: Locale) = customerChannelManager.setCustomLocale(locale)
}
