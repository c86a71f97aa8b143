/*
 * Builds an OkHttp CertificatePinner from certificate pins stored in DataCrypt. It falls back to
 * the pins of the configured Environment when none are stored or when decryption fails. The
 * constructor resolves the Environment once from the stored environment name.
 * provideCertificatePinner reads the stored pins again on each call.
 */
package com.ixvoza.idtmlib.lib.ui.webviewelements

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.ixvoza.idtmlib.lib.network.Environment
import com.ixvoza.idtmlib.lib.network.models.Certificate
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.storage.basic.AesException
import com.ixvoza.idtmlib.utils.Device
import com.ixvoza.idtmlib.utils.EnvironmentType
import com.ixvoza.idtmlib.utils.Printer

import okhttp3.CertificatePinner

internal class CertPinner(context: Context) {
    private val dataCrypt: DataCrypt = DataCrypt(context)
    private val gson: Gson = Gson()
    private val device: Device = Device(context)
    private val printer: Printer = Printer(context)
    private val environment: Environment

    init {
        val environment = dataCrypt.getString("environment")
        // Both non-null assertions throw NullPointerException when no environment name is stored
        // or when it matches no EnvironmentType, so construction fails rather than falling back.
        this.environment = Environment(device, EnvironmentType.environmentName(environment!!)!!)
    }

    fun provideCertificatePinner(): CertificatePinner {
        val certificatePinner = CertificatePinner.Builder()

        // fetch from dataCrypt if available, use local values if not available
        try {
            // A missing or cleared value reads as "", which takes the local branch below.
            val certificateHashes = dataCrypt.getString("cert_pinning_hashes")!!
            if (TextUtils.isEmpty(certificateHashes)) {
                // fetch from local
                val idtmCertificate = environment.idtmCertificate
                if (idtmCertificate != null) {
                    val domain = idtmCertificate.domain
                    val hashes = idtmCertificate.hashes
                    // The spread passes each hash as a separate pin for the same domain pattern,
                    // so two hashes give two pins on one host.
                    certificatePinner.add(domain, *hashes)
                }
            } else {
                // fetch from dataCrypt
                val certificates = gson.fromJson(certificateHashes, Array<Certificate>::class.java)
                for (certificate in certificates) {
                    val domain = certificate.domain
                    val hashes = certificate.hashes
                    certificatePinner.add(domain, *hashes)
                }
            }
        } catch (e: AesException) {
            // On a decryption failure the local values are used instead.
            printer.w("Exception while fetching certificates from preferences. $e")
            e.printStackTrace()
            val idtmCertificate = environment.idtmCertificate
            if (idtmCertificate != null) {
                certificatePinner.add(idtmCertificate.domain, *idtmCertificate.hashes)
            }
        }
        // If nothing was added, for example when no local certificate exists, the built pinner has
        // no pins and checks no host.
        return certificatePinner.build()
    }
}
