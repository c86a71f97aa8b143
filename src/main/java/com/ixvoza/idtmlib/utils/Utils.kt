/*
 * Stateless helpers for date parsing and formatting, AES string encryption to Base64, reading an
 * HTTP response body into a logged string, and checks for Google and Huawei mobile services.
 * encrypt and decrypt share deriveKey and identical cipher settings, so decrypt reverses encrypt.
 * daysBetween and getDayOfWeek use the same "yyyy-dd-MM" pattern, so output of the latter is valid
 * input for the former.
 */
package com.ixvoza.idtmlib.utils

import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.api.HuaweiApiAvailability
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import okhttp3.ResponseBody

object Utils {
    const val PACKAGE_NAME: String = "com.ixvoza.idtmlib"

    /**
     * Parses both strings as year-day-month and returns date1 minus date2 in whole days, truncated
     * toward zero; e.g. "2024-10-01" and "2024-03-01" are 10 and 3 January, giving 7.
     */
    fun daysBetween(date1: String?, date2: String?): Int {
        var d1: Date? = null
        var d2: Date? = null
        val dateFormat = SimpleDateFormat("yyyy-dd-MM", Locale.US)
        try {
            d1 = dateFormat.parse(date1!!)
            d2 = dateFormat.parse(date2!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If either string was null or unparsable, its Date is still null here and the !! throws.
        val diff = d1!!.time - d2!!.time
        return (diff / (1000 * 60 * 60 * 24)).toInt()
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun encrypt(value: String): String {
        // The same 16-byte array serves as AES key and CBC IV, so a given input always yields the
        // same output; Base64.DEFAULT wraps lines and appends a newline, which decrypt's decode
        // accepts.
        val input = value.toByteArray(StandardCharsets.UTF_8)
        val key = deriveKey(PACKAGE_NAME)
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key, "AES"),
            IvParameterSpec(key)
        )
        return Base64.encodeToString(cipher.doFinal(input), Base64.DEFAULT)
    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(value: String?): String {
        // Ciphertext that was not made with this key fails in doFinal, typically as
        // BadPaddingException, a GeneralSecurityException.
        val input = Base64.decode(value, Base64.DEFAULT)
        val key = deriveKey(PACKAGE_NAME)
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, "AES"),
            IvParameterSpec(key)
        )

        return String(cipher.doFinal(input), StandardCharsets.UTF_8)
    }

    // Copies up to the first 16 UTF-8 bytes of the input into a zero-padded 16-byte array
    private fun deriveKey(input: String): ByteArray {
        // PACKAGE_NAME is 18 bytes, so len is 16, the last two bytes are dropped and no zero
        // padding remains.
        val len = min(
            input.toByteArray(StandardCharsets.UTF_8).size,
            16
        )
        val result = ByteArray(16)
        System.arraycopy(input.toByteArray(StandardCharsets.UTF_8), 0, result, 0, len)
        return result
    }

    fun getDayOfWeek(time: Long): String {
        val date = Date(time)
        // Despite the name, this returns the date, not a weekday: a time on 5 March 2024 in the
        // default time zone gives "2024-05-03".
        val sdf = SimpleDateFormat("yyyy-dd-MM", Locale.US)
        return sdf.format(date)
    }

    fun printResult(printer: Printer, body: ResponseBody?): String {
        if (body != null) {
            // Each line read is stored with a trailing '\n'; on an IOException the text read so
            // far is still logged and returned; a null body gives "" without logging.
            val reader = BufferedReader(InputStreamReader(body.byteStream()))
            val out = StringBuilder()
            var line: String?
            try {
                while ((reader.readLine().also { line = it }) != null) {
                    out.append(line)
                    out.append('\n')
                }
            } catch (e: IOException) {
                printer.e("Exception:printResult:  " + Log.getStackTraceString(e))
            }
            printer.d("ErrorResult: $out")
            return out.toString()
        }
        return ""
    }

    fun isGmsAvailable(context: Context?): Boolean {
        return if (context == null) {
            false
        } else {
            // Result code 0 is the success status; any other status counts as unavailable, and a
            // null context short-circuits to false.
            GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(context) == 0
        }
    }

    fun isHmsAvailable(context: Context?): Boolean {
        return if (context == null) {
            false
        } else {
            HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == 0
        }
    }

    fun getHumanReadableDate(time: Long): String {
        // Uses the device's default locale and time zone, so output varies by device; e.g.
        // "2024-03-05 14:02:07.123".
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(Date(time))
    }
}
