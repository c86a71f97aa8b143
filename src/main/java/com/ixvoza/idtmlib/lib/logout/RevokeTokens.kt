/*
 * startLogout queues one Completable on the io scheduler. It revokes the refresh token first and
 * then the access token, each through a blocking form post. Missing tokens are skipped. An
 * exception from the first call stops the second and ends in the error handler.
 */
package com.ixvoza.idtmlib.lib.logout

import android.content.Context
import android.text.TextUtils
import com.ixvoza.idtmlib.lib.network.Environment
import com.ixvoza.idtmlib.lib.network.IdtmApi
import com.ixvoza.idtmlib.smapi.Smapi
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.storage.basic.Preferences
import com.ixvoza.idtmlib.utils.Printer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Revokes the user's tokens on the identity server, off the main thread. The local copies are
 * already removed by LogoutWorker; a failure is only logged.
 */
class RevokeTokens(private val context: Context,
                   private val preferences: Preferences,
                   private val printer: Printer,
                   private val dataCrypt: DataCrypt,
                   private val smapi: Smapi?,
                   private val environment: Environment,
                   private val idtmApi: IdtmApi,
                   private val accessToken: String?,
                   private val refreshToken: String?,
                   private val clientId: String?,
                   private val sdkId: String) {

    /**
     * Returns at once. The Disposable is dropped, so the work cannot be cancelled and finishes
     * even if the caller is gone.
     */
    fun startLogout(origin: String) {
        Completable.fromAction {
            revoke(refreshToken, "refresh_token")
            revoke(accessToken, "access_token")
        }.subscribeOn(Schedulers.io()).subscribe(
                { printer.d("Logout ($origin): tokens revoked") },
                { e -> printer.e("Logout ($origin): revoking tokens failed: ", e) })
    }

    /**
     * Null or empty tokens return before any request, which is why the !! below cannot fail.
     */
    private fun revoke(token: String?, tokenTypeHint: String) {
        if (TextUtils.isEmpty(token)) return
        val response = idtmApi.revokeToken(sdkId, clientId, token!!, tokenTypeHint).execute()
        // Closing the body releases the connection. An unsuccessful status is only logged with its
        // code and message, so the next revoke still runs.
        response.body()?.close()
        if (!response.isSuccessful) printer.w("Revoking $tokenTypeHint: ${response.code()} ${response.message()}")
    }
}
