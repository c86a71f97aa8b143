package com.ixvoza.idtmlib.lib.ui.webviewelements

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.ixvoza.idtmlib.lib.network.IdtmApi
import com.ixvoza.idtmlib.lib.network.JwtHelper
import com.ixvoza.idtmlib.lib.network.Response
import com.ixvoza.idtmlib.lib.network.models.responses.JwtResponse
import com.ixvoza.idtmlib.lib.network.models.responses.SetupResponse
import com.ixvoza.idtmlib.lib.rxjava.AuthenticateObservable
import com.ixvoza.idtmlib.smapi.Smapi
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.utils.Printer
import com.ixvoza.idtmlib.utils.Utils

import javax.crypto.SecretKey

/**
 * Keeps the stored certificate pinning hashes current by fetching them from the client details API
 * when none are stored or they are too old.
 */
internal class CheckCertificateHashes(private val context: Context,
                                      private val dataCrypt: DataCrypt,
                                      private val idtmApi: IdtmApi,
                                      private val printer: Printer,
                                      private val smapiTransactionId: String) {

    private var secretKey: SecretKey? = null
    private var sdkId: String = ""
    private var encryptedSdkId = ""

    /**
     * Method to check certificate hashes stored in prefs, update them if needed.
     *
     * if prefs does not have certificate hashes,
     * then,
     * call get client details api and update hashes
     * else
     * if more than AuthenticateObservable.MAX_DAYS_FOR_HASH_CHECK days have passed,
     * call get client details api
     * @param clientId      clientId
     */
    fun checkForCertificateHashes(clientId: String, detailsMap: Map<String, String>) {
        val smapi = Smapi(printer, context)
        try {
            // These three fields must be set before updateCertificateHashes runs, because it reads
            // the key and both ids from them.
            sdkId = dataCrypt.getString("sdk_id")!!
            secretKey = dataCrypt.loadServerSymmetricKey()
            encryptedSdkId = JwtHelper.aesEncrypt(secretKey!!, sdkId)
            val currentDate = Utils.getDayOfWeek(System.currentTimeMillis())
            val dateFromPrefs = dataCrypt.getString("new_hashes_stored_date")
            printer.i("dateFromPrefs : $dateFromPrefs : currentDate : $currentDate")
            if (TextUtils.isEmpty(dateFromPrefs)) {
                updateCertificateHashes(clientId)
            } else {
                // check if AuthenticateObservable.MAX_DAYS_FOR_HASH_CHECK no of days difference
                // between current date and date from prefs. If yes, then make get client api call
                // & update the hashes.
                val noOfDays: Int = Utils.daysBetween(currentDate, dateFromPrefs)
                printer.i("No of days: $noOfDays")
                if (TextUtils.isEmpty(dateFromPrefs) || (noOfDays > AuthenticateObservable.MAX_DAYS_FOR_HASH_CHECK)) {
                    updateCertificateHashes(clientId)
                }
            }
        } catch (exception: Exception) {
            // Any failure, including a missing sdk id or key, is only logged and reported, so the
            // stored hashes and date stay as they were.
            printer.e("Exception while fetching new certificate hashes")
            smapi.logExceptionWhileFetchingNewHashes(context, smapiTransactionId, ":$exception", detailsMap)
        }
    }

    /**
     * Call get details api to update certificate hashes
     *
     * @param clientId      clientId
     */
    private fun updateCertificateHashes(clientId: String) {
        val gson = Gson()
        printer.i("callGetClientDetailsApi to update hash")
        val details = Response.retrieve(JwtResponse::class.java, idtmApi.getClientDetails(encryptedSdkId, clientId, sdkId))
        // The response payload is AES-encrypted with the same server key that was used to encrypt
        // the sdk id.
        val setupResponse = gson.fromJson(JwtHelper.aesDecrypt(secretKey!!, details!!.data), SetupResponse::class.java)
        val array = setupResponse.certificates
        // A response without certificates stores null instead of a JSON array.
        dataCrypt.set("cert_pinning_hashes", if (array == null) null else gson.toJson(array))
        val newHashesStoredDate = Utils.getDayOfWeek(System.currentTimeMillis())
        printer.i("hashesStoredDate authenticate subscribe: $newHashesStoredDate")
        // The date is written only after the hashes, so a failed fetch keeps the old date and the
        // next check tries again.
        dataCrypt.set("new_hashes_stored_date", newHashesStoredDate)
    }

}
