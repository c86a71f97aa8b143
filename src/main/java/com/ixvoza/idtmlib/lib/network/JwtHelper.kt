package com.ixvoza.idtmlib.lib.network

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Data exchanged with the server under the key it handed out at setup: AES-GCM, a random 12-byte
 * IV before the cipher text, base64url without padding.
 */
object JwtHelper {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun aesEncrypt(key: SecretKey, data: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, ByteArray(12).also { SecureRandom().nextBytes(it) }))
        return Base64.encodeToString(cipher.iv + cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8)), FLAGS)
    }

    fun aesDecrypt(key: SecretKey, data: String?): String {
        val bytes = Base64.decode(data, FLAGS)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12), StandardCharsets.UTF_8)
    }
}
