/*
 * Serves as the SDK's entry point. The constructors store the chosen environment and the log flag
 * through DataCrypt. Each initialize or authenticate call builds a new observable, writes the
 * environment again and starts it, either reporting to an observer or blocking until it returns a
 * result. A stored init_complete boolean gates the shared-code methods, logout and sdkId. The
 * dataCrypt field is state that most members read, and the shared-code methods can replace it.
 * clearData, eraseAll and clearHashes remove stored preferences, a key store entry or pinning
 * hashes.
 */
package com.ixvoza.idtmlib

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.ixvoza.idtmlib.exceptions.NotInitializedException
import com.ixvoza.idtmlib.lib.logout.LogoutWorker
import com.ixvoza.idtmlib.lib.module.AppModule
import com.ixvoza.idtmlib.lib.network.models.AccessToken
import com.ixvoza.idtmlib.lib.rxjava.AuthenticateObservable
import com.ixvoza.idtmlib.lib.rxjava.AuthenticateProgress
import com.ixvoza.idtmlib.lib.rxjava.InitializeObservable
import com.ixvoza.idtmlib.lib.sharedcode.SharedCodeDetailsObservable
import com.ixvoza.idtmlib.lib.sharedcode.SharedCodeObservable
import com.ixvoza.idtmlib.lib.sharedcode.observers.SharedCodeDetailsObserver
import com.ixvoza.idtmlib.lib.sharedcode.observers.SharedCodeObserver
import com.ixvoza.idtmlib.observers.AuthenticateObserver
import com.ixvoza.idtmlib.observers.InitializeObserver
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.storage.basic.AesException
import com.ixvoza.idtmlib.storage.basic.AndroidKeyStore
import com.ixvoza.idtmlib.storage.basic.Preferences
import com.ixvoza.idtmlib.utils.AuthConfig
import com.ixvoza.idtmlib.utils.EnvironmentType
import com.ixvoza.idtmlib.utils.InitConfig
import com.ixvoza.idtmlib.utils.Printer

import java.security.KeyStoreException

class IdtmLib {

    private lateinit var authenticateObservable: AuthenticateObservable
    private lateinit var initializeObservable: InitializeObservable
    /**
     * Returned by sdkId in place of an id while init_complete is not stored as true.
     */
    private val sdkNotInitMsg: String = "SDK is not initialized"
    private lateinit var mContext: Context
    /**
     * Encrypted key-value store. Each constructor assigns it before calling setEnvironment. The
     * shared-code methods replace it with one built from their own context argument, and later
     * calls on this instance then use that one.
     */
    private lateinit var dataCrypt: DataCrypt
    private lateinit var mEnvironmentType: EnvironmentType
    /**
     * Both constructors overwrite this and persist it under enable_logs, so the true default is
     * never what gets stored.
     */
    private var mEnableLogs: Boolean = true
    private var printer: Printer? = null

    /**
     * Order matters: dataCrypt must be assigned before setEnvironment runs, because setEnvironment
     * writes through this lateinit field and would fail if it were still unassigned.
     */
    constructor(context: Context,
                environmentType: EnvironmentType,
                enableLogs: Boolean) {
        this.mContext = context
        this.dataCrypt = DataCrypt(context)
        this.mEnvironmentType = environmentType
        setEnvironment(environmentType)
        this.mEnableLogs = enableLogs
        this.dataCrypt.saveBoolean("enable_logs", mEnableLogs)
    }

    /**
     * Runs the same steps as the Context constructor. Kotlin picks this overload when the
     * argument's static type is Activity.
     */
    constructor(activityContext: Activity,
                environmentType: EnvironmentType,
                enableLogs: Boolean) {
        this.mContext = activityContext
        this.dataCrypt = DataCrypt(activityContext)
        this.mEnvironmentType = environmentType
        setEnvironment(environmentType)
        this.mEnableLogs = enableLogs
        this.dataCrypt.saveBoolean("enable_logs", mEnableLogs)
    }

    /**
     * Initializes the SDK.
     *
     * @param initConfig Initialization configuration.
     * @param observer Responses from the SDK will be sent here
     */
    fun initialize(initConfig: InitConfig,
            observer: InitializeObserver) {

        // Each call builds a fresh InitializeObservable that replaces any earlier one, and the
        // environment is rewritten to storage before the start call.
        initializeObservable = InitializeObservable(this.mContext, initConfig)
        setEnvironment(mEnvironmentType)
        initializeObservable.start(initConfig.clientId,
                initConfig.idGatewayRedirectUrl,
                initConfig.idGatewayMobileAcrValues,
                initConfig.idGatewayWifiAcrValues,
                initConfig.idGatewayScope,
                initConfig.loginHint,
                observer)
    }

    /**
     * Initializes the SDK and waits for the result.
     *
     * @param initConfig Initialization configuration.
     */
    fun initialize(initConfig: InitConfig) {

        initializeObservable = InitializeObservable(this.mContext, initConfig)
        setEnvironment(mEnvironmentType)
        // Unlike the observer overload, this one also copies the instance's environment into
        // initConfig before starting.
        initConfig.environmentType = mEnvironmentType
        initializeObservable.start(initConfig.clientId,
                initConfig.idGatewayRedirectUrl,
                initConfig.idGatewayMobileAcrValues,
                initConfig.idGatewayWifiAcrValues,
                initConfig.idGatewayScope,
                initConfig.loginHint)
    }

    /**
     * Generates a Shared Code used for Shared Scope between two clients.
     * The stored access token is used.
     *
     * @param context Context
     * @param accessToken Access Token.
     * @param grantId Grant id.
     * @param observer Observer.
     */
    private fun generateSharedCode(context: Context,
                                   accessToken: String?,
                                   grantId: String,
                                   observer: SharedCodeObserver) {
        try {
            // Replaces the shared dataCrypt field with one for the given context.
            this.dataCrypt = DataCrypt(context)
            // The token comes from encrypted storage. An AesException raised while reading it is
            // caught below and only printed, not rethrown.
            val accessTokenKWC: String = dataCrypt.getString("access_token")
            val sharedCodeObservable = SharedCodeObservable(
                    context,
                    accessTokenKWC,
                    grantId)

            // This check runs after the observable is already built. NotInitializedException is
            // not an AesException, so it propagates to the caller instead of being printed.
            if (!dataCrypt.getBoolean("init_complete", false)) {
                throw NotInitializedException()
            }

            sharedCodeObservable.generateSharedCode(observer)

        } catch (e: AesException) {
            e.printStackTrace()
        }
    }

    /**
     * Get details of a Shared Code.
     * The stored access token and shared code token are used.
     *
     * @param context Context
     * @param accessToken Access Token.
     * @param sharedCode Shared Code.
     * @param receiverAppId App id of the other client.
     * @param observer Observer.
     */
    private fun getSharedCodeDetails(context: Context,
                                     accessToken: String?,
                                     sharedCode: String,
                                     receiverAppId: String,
                                     observer: SharedCodeDetailsObserver) {
        try {
            // Replaces the shared dataCrypt field, as generateSharedCode does.
            dataCrypt = DataCrypt(context)
            val accessTokenKWC: String = dataCrypt.getString("access_token")
            // Both the access token and the shared code token are read from encrypted storage
            // before the init_complete check.
            val sharedCodeTokenKWC: String = dataCrypt.getString("shared_code_token")
            val sharedCodeDetailsObservable = SharedCodeDetailsObservable(
                    context, accessTokenKWC, sharedCodeTokenKWC, receiverAppId)

            // NotInitializedException escapes the AesException handler and reaches the caller.
            if (!dataCrypt.getBoolean("init_complete", false)) {
                throw NotInitializedException()
            }

            sharedCodeDetailsObservable.getSharedCodeDetails(observer)

        } catch (e: AesException) {
            e.printStackTrace()
        }

    }

    /**
     * Authenticate a user using ID Gateway and wait for the result.
     *
     * @param authConfig Authentication configuration.
     * @return Access Token.
     */
    fun authenticate(authConfig: AuthConfig): AccessToken? {
        // Each call builds a fresh AuthenticateObservable from the stored context and environment.
        this.authenticateObservable = AuthenticateObservable(this.mContext, mEnvironmentType)
        setEnvironment(mEnvironmentType)
        val authProgress: AuthenticateProgress = authenticateObservable.start(
                authConfig.allowIdGateway,
                authConfig.invalidAccessToken,
                authConfig.clientId)

        // Null whenever the finished progress holds no token.
        return authProgress.accessToken
    }

    /**
     * Authenticate a user using ID Gateway.
     *
     * @param authConfig Authentication configuration.
     * @param observer Responses from the SDK will be sent here
     */
    fun authenticate(authConfig: AuthConfig, observer: AuthenticateObserver) {
        this.authenticateObservable = AuthenticateObservable(this.mContext, mEnvironmentType)
        setEnvironment(mEnvironmentType)
        authenticateObservable.start(
                authConfig.allowIdGateway,
                authConfig.invalidAccessToken,
                authConfig.clientId,
                observer)
    }

    /**
     * Clears the preferences obtained for the given context rather than for the constructor's
     * context.
     */
    fun clearData(context: Context) {
        val preferences: SharedPreferences = AppModule(context).provideSharedPreferences()
        Preferences(preferences).clearAllPreferences()
    }

    fun clearHashes() {
        try {
            // Setting null clears the stored pinning hashes. Any exception is printed and
            // swallowed.
            dataCrypt.set("cert_pinning_hashes", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun eraseAll() {
        try {
            // If deleting the key store entry throws KeyStoreException, the preferences stay
            // uncleared, because the clear comes next in the same try block.
            AndroidKeyStore.delete("setup", "preferences")
            val preferences: SharedPreferences = AppModule(mContext).provideSharedPreferences()
            Preferences(preferences).clearAllPreferences()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

    }

    fun logout(context: Context) {
        // Throws NotInitializedException until init_complete is stored as true. Only after that
        // does the worker start with the given context.
        if (!dataCrypt.getBoolean("init_complete", false)) {
            throw NotInitializedException()
        }

        LogoutWorker(context).startLogout()
    }

    private fun setEnvironment(environmentType: EnvironmentType) {
        try {
            // Stores the enum's toString form. An AesException is only printed, so the caller is
            // not told that the environment was left unwritten.
            this.dataCrypt.set("environment", environmentType.toString())
        } catch (e: AesException) {
            e.printStackTrace()
        }

    }

    /**
     * When init_complete is false this returns the sdkNotInitMsg text instead of null, so a
     * non-null result does not by itself mean an id is stored.
     */
    val sdkId: String?
        get() = if (dataCrypt.getBoolean("init_complete", false)) {
            dataCrypt.getString("sdk_id")
        } else {
            sdkNotInitMsg
        }

    /**
     * A fixed string, not read from storage or build data.
     */
    val sdkVersion: String
        get() = "3.0.3"

}
