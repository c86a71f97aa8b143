/*
 * Opens an HTTPS connection to a given URL on the IO dispatcher, with the server chain checked by
 * the platform's default trust manager. It then takes the OkHttp pin of the certificate that
 * expires first and saves that pin and its expiry through the session repository. The URL decides
 * which pair of repository setters gets the values. The caller suspends until the work ends and
 * gets the pin, or the starting value when no certificate pin was made.
 */
package com.ixvoza.smartlife.vpartner.util

import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl
import java.net.URL
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Date
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.CertificatePinner

/**
 * Its only dependency is the session repository, which receives the pin and expiry values.
 */
class SSLPinGenerator @Inject constructor(private val sessionRepositoryImpl: SessionRepositoryImpl) {

    /**
     * Asynchronously generates a certificate pin for the given URL, stores the certificate pin and its expiration time in the session, and returns
     * the certificate pin.
     *
     * @param url The URL for which the certificate pin should be generated.
     * @return The certificate pin.
     */
    suspend fun validateCertificatePinning(url: String): String {
        // Stays at this value unless a certificate is found and pinned, and it is returned either
        // way.
        var existingPinAndCertInfo = String.empty()
        // The URL constructor throws for a malformed string before any network work starts.
        val realUrl: URL = URL(url)
        // Async and then await on a new IO scope, so the caller suspends until the connection work
        // ends, and await rethrows any exception from inside the block.
        return CoroutineScope(Dispatchers.IO).async {
            // Used for prevent some network policy
            val threadPolicy: ThreadPolicy = ThreadPolicy.Builder().permitAll().build()
            // StrictMode thread policies apply only to the thread that sets them, here the IO
            // worker running this block.
            StrictMode.setThreadPolicy(threadPolicy)
            val sslContext: SSLContext = SSLContext.getInstance("TLS")

            // Create an instance that implements the custom trust manager
            val trust: Array<TrustManager> = arrayOf(object : X509TrustManager {
                // Written only after the platform trust manager accepts a server chain.
                lateinit var accepted //to store server certificate information
                        : Array<X509Certificate>

                // Platform trust manager used to validate the server chain
                private val platformTrustManager: X509TrustManager =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        .apply { init(null as KeyStore?) }
                        .trustManagers.filterIsInstance<X509TrustManager>().first()

                // Prints the subject, issuer and serial number of each client certificate to
                // standard output, with an empty string for null entries, and never throws.
                @Throws(CertificateException::class)
                override fun checkClientTrusted(xcs: Array<X509Certificate?>?, string: String?) {
                    //Client certificate information
                    if (xcs != null) for (i in xcs.indices) {
                        println("Client certificate information:")
                        println("Subject DN:" + (xcs[i]?.subjectDN ?: ""))
                        println("Issuer DN:" + (xcs[i]?.issuerDN ?: ""))
                        println("Serial number:" + (xcs[i]?.serialNumber ?: ""))
                        println("")
                    }
                }

                // If the platform rejects the chain, the CertificateException ends the handshake
                // before accepted is assigned.
                @Throws(CertificateException::class)
                override fun checkServerTrusted(xcs: Array<X509Certificate>, string: String?) {
                    //Server certificate information
                    platformTrustManager.checkServerTrusted(xcs, string)
                    accepted = xcs
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return accepted
                }
            })


            // Initialize SSLContext
            sslContext.init(null, trust, null)

            // This does not connect yet, and the cast throws ClassCastException for a URL that
            // does not use HTTPS.
            val connection = realUrl.openConnection()
            val httpsConn = connection as HttpsURLConnection
            // Set socket factory
            httpsConn.sslSocketFactory = sslContext.socketFactory
            // Determine whether the connection is effective
            try {
            // Reading the response code starts the connection and TLS handshake, so a rejected
            // chain throws here and the finally block still disconnects.
            val responseCode: Int = httpsConn.responseCode
            //Server certificate information
            if (responseCode > 0) {
                // The chain is ordered with the server's own certificate first.
                var peerCertificates: Array<Certificate> = httpsConn.serverCertificates

                var earliestIndex: Int = 0
                var earliestCertificate: Certificate? = null
                if (peerCertificates != null && peerCertificates.isNotEmpty()) {
                    var earliestExpirationDate: Date =
                        (peerCertificates[0] as X509Certificate).notAfter
                    // Finds the lowest notAfter, and the strict comparison keeps the lower index
                    // on ties. Example: leaf in 90 days, intermediate in 30, root in 20 years
                    // gives index 1.
                    for (i in peerCertificates.indices) {
                        val certificate: X509Certificate = peerCertificates[i] as X509Certificate
                        val expirationDate: Date = certificate.notAfter
                        if (earliestExpirationDate > expirationDate) {
                            earliestExpirationDate = expirationDate
                            earliestIndex = i
                        }
                    }
                    earliestCertificate = peerCertificates[earliestIndex]
                }

                peerCertificates = httpsConn.serverCertificates

                earliestIndex = 0

                if (peerCertificates != null && peerCertificates.isNotEmpty()) {
                    var earliestExpirationDate: Date =
                        (peerCertificates[0] as X509Certificate).notAfter
                    for (i in peerCertificates.indices) {
                        val certificate: X509Certificate = peerCertificates[i] as X509Certificate
                        val expirationDate: Date = certificate.notAfter
                        if (earliestExpirationDate > expirationDate) {
                            earliestExpirationDate = expirationDate
                            earliestIndex = i
                        }
                    }
                }
                // This is the expiry of the same certificate that gets pinned, so the stored pin
                // and expiry match.
                val earliestExpirationDate: Date =
                    (peerCertificates.getOrNull(earliestIndex) as X509Certificate).notAfter

                if (earliestCertificate != null) {
                    // generate SSL pinning hash
                    existingPinAndCertInfo = CertificatePinner.pin(earliestCertificate)

                    // store certificate pin and time in session
                    if (url.contains("https://eu2.api")) {
                        sessionRepositoryImpl.storeCertificateApix(existingPinAndCertInfo)
                        // Instant.toString writes the expiry as ISO-8601 text in UTC.
                        sessionRepositoryImpl.storeTimeCertificateApix(earliestExpirationDate.toInstant().toString())
                    } else {
                        sessionRepositoryImpl.storeCertificateVodafone(existingPinAndCertInfo)
                        sessionRepositoryImpl.storeTimeCertificateVodafone(earliestExpirationDate.toInstant().toString())
                    }

                }
            } else { //Certificate not available
                httpsConn.disconnect()

            }
            } finally {
                // Runs whether the request worked or threw, so the connection is always released.
                httpsConn.disconnect()
            }
            return@async existingPinAndCertInfo
        }.await()
    }
}
