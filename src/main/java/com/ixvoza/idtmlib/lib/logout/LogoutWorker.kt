/*
 * Reads the stored tokens and ids through DataCrypt, wipes the token entries from preferences,
 * then hands the values to RevokeTokens while holding a semaphore permit. The constructor builds
 * the environment, remote api, preferences and semaphore eagerly, so a null stored environment or
 * a null provider result throws before logout can start. startLogout removes the same eight keys
 * whether decryption succeeds or fails, and only the success path goes on to revoke.
 */
package com.ixvoza.idtmlib.lib.logout

import android.content.Context
import android.text.TextUtils
import com.ixvoza.idtmlib.exceptions.IdtmInProgressException
import com.ixvoza.idtmlib.lib.module.AppModule
import com.ixvoza.idtmlib.lib.module.NetworkModule
import com.ixvoza.idtmlib.lib.network.Environment
import com.ixvoza.idtmlib.lib.network.IdtmApi
import com.ixvoza.idtmlib.smapi.Smapi
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.storage.basic.AesException
import com.ixvoza.idtmlib.storage.basic.Preferences
import com.ixvoza.idtmlib.utils.Device
import com.ixvoza.idtmlib.utils.EnvironmentType
import com.ixvoza.idtmlib.utils.Printer
import java.util.concurrent.Semaphore

/**
 * init worker for logout launch
 * first, all user sensible data is being removed from shared preferences
 * second, semaphore is being accessed in order to check if an action is pending
 * if it is, an error is being thrown, else logout continues with revoke tokens
 */
@Suppress("MemberVisibilityCanBePrivate")
class LogoutWorker @Throws(AesException::class) constructor(private val context: Context) {
    private val printer = Printer(context)
    private val dataCrypt = DataCrypt(context = this.context)
    /**
     * The two non-null assertions throw NullPointerException if the stored "environment" string is
     * null or environmentName returns null for it.
     */
    private val environment =
        Environment(
            Device(context),
            EnvironmentType.environmentName(
                dataCrypt.getString(
                    "environment"
                )!!
            )!!
        )
    private val networkModule = NetworkModule()
    private val idtmApi: IdtmApi = networkModule.provideIdtmApi(
        networkModule.provideRetrofit(
            this.context, environment
        )!!
    )
    private val appModule = AppModule(context = this.context)
    private val preferences = Preferences(appModule.provideSharedPreferences()!!)
    private val semaphore: Semaphore = appModule.provideIdtmSemaphore()
    private var smapi: Smapi? = null
    private var clientId: String? = null
    private var sdkId = ""
    private var accessToken: String? = null
    private var refreshToken: String? = null

    /**
     * A failing Smapi constructor is only logged, so smapi stays null and RevokeTokens receives
     * null.
     */
    init {
        try {
            smapi = Smapi(printer, this.context)
        }catch (t: Exception){
            t.printStackTrace()
        }
    }

    @Throws(IdtmInProgressException::class)
    fun startLogout() {
        printer.d("Logout: startLogout...")
        try {
            // All values are read before the removal below, so they outlive the wipe in these
            // fields.
            accessToken = dataCrypt.getString("access_token")
            clientId = dataCrypt.getString("client_id")
            // A missing sdk_id reads as "" (DataCrypt gives "" for a missing value).
            sdkId = dataCrypt.getString("sdk_id")!!
            refreshToken = dataCrypt.getString("refresh_token")
            // Falls back to the second key when refresh_token is null or empty.
            if (TextUtils.isEmpty(refreshToken)) {
                refreshToken = dataCrypt.getString("access_token_refresh_token")
            }
        } catch (e: AesException) {
            printer.e("Error while getting tokens while logout:$e")
            preferences.remove(
                "access_token",
                "access_token_type",
                "refresh_token",
                "access_token_expire_time_ms",
                "access_token_sub",
                "access_token_acr",
                "refresh_token_generated_at",
                "access_token_refresh_token"
            )
            return
        }
        printer.d("Logout: remove prefs while logout...")
        // The wipe comes before the semaphore check, so even when IdtmInProgressException is
        // thrown the local tokens are already gone.
        preferences.remove(
            "access_token",
            "access_token_type",
            "refresh_token",
            "access_token_expire_time_ms",
            "access_token_sub",
            "access_token_acr",
            "refresh_token_generated_at",
            "access_token_refresh_token"
        )

        printer.d("Logout: Trying to acquire semaphore")
        // tryAcquire does not wait: if no permit is free, logout fails at once instead of queuing.
        if (!semaphore.tryAcquire()) {
            printer.d("Logout: Unable to acquire semaphore")
            throw IdtmInProgressException()
        } else {
            printer.d("Logout: Successfully acquired semaphore")
        } //If semaphore is not available, an exception is thrown to the caller

        // Any Exception from RevokeTokens is swallowed, and the permit is released on both the
        // normal and the exception path.
        try {
            val tokens = RevokeTokens(
                this.context,
                preferences,
                printer,
                dataCrypt,
                smapi,
                environment,
                idtmApi,
                accessToken,
                refreshToken,
                clientId,
                sdkId
            )

            tokens.startLogout("init")
            semaphore.release()
        } catch (e: Exception) {
            semaphore.release()
        }
    }
}
