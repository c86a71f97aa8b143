/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding: decrypt decodes the input, builds
 * a cipher from the 32-character key and the vector in Const.IV, and turns the plaintext bytes
 * back into a String.
 */
package com.ixvoza.smartlife.vpartner.util

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Handles decryption of the dynamic configuration files
 */
class CryptoAES {

    private val decoder: Base64.Decoder = Base64.getDecoder()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun cipher(secretKey:String): Cipher {
        // 32 ASCII characters give a 32-byte, AES-256 key.
        if (secretKey.length != 32) throw  RuntimeException("SecretKey length is not 32 chars");
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val sk: SecretKeySpec = SecretKeySpec(secretKey.toByteArray(), "AES")
        c.init(Cipher.DECRYPT_MODE, sk, IvParameterSpec(Const.IV.toByteArray()))
        return c
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun decrypt(str: String, secretKey:String): String {
        val base64Encoded = decoder.decode(str.toByteArray())
        val encValue = cipher(secretKey).doFinal(base64Encoded)
        return String(encValue)
    }
}
