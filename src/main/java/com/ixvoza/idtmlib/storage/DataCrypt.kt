/*
 * Encrypts each value under one AES key taken from AndroidKeyStore, then stores it Base64-encoded
 * as the 12-byte IV followed by the GCM ciphertext and tag. Reading splits the IV back off and
 * decrypts. The boolean and server-key helpers are built on getString and set.
 */
package com.ixvoza.idtmlib.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.ixvoza.idtmlib.lib.module.AppModule
import com.ixvoza.idtmlib.storage.basic.AesException
import com.ixvoza.idtmlib.storage.basic.AndroidKeyStore
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The library's key/value store: values are AES-GCM encrypted with the key under the alias
 * "preferences" (see AndroidKeyStore) and kept in the library's SharedPreferences by their names.
 * A missing value reads as "".
 */
class DataCrypt(private val context: Context) {
    private val preferences: SharedPreferences = AppModule(context).provideSharedPreferences()

    /**
     * Looked up on each use. AndroidKeyStore caches the key by alias after the first lookup.
     */
    private val key: SecretKey
        @Throws(AesException::class)
        get() = try {
            AndroidKeyStore.getOrCreateKey(context, "preferences")
        } catch (e: Exception) {
            throw AesException(e)
        }

    @Throws(AesException::class)
    fun set(key: String, value: String?) {
        // Removing the entry makes later reads return "".
        if (value == null) {
            preferences.edit().remove(key).apply()
            return
        }
        try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // A fresh random 12-byte IV and a 128-bit tag for every write, because GCM must not
            // reuse an IV under the same key.
            cipher.init(Cipher.ENCRYPT_MODE, this.key, GCMParameterSpec(128, ByteArray(12).also { SecureRandom().nextBytes(it) }))
            // For example, a 5-byte value gives 12 + 5 + 16 = 33 bytes, which is 44 Base64
            // characters.
            val encrypted = cipher.iv + cipher.doFinal(value.toByteArray(StandardCharsets.UTF_8))
            preferences.edit().putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP)).apply()
        } catch (e: AesException) {
            throw e
        } catch (e: Exception) {
            throw AesException(e)
        }
    }

    @Throws(AesException::class)
    fun getString(key: String): String {
        val stored = preferences.getString(key, null) ?: return ""
        try {
            val encrypted = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first 12 bytes are the IV. Altered data or a replaced key fails tag verification
            // and surfaces as an AesException.
            cipher.init(Cipher.DECRYPT_MODE, this.key, GCMParameterSpec(128, encrypted, 0, 12))
            return String(cipher.doFinal(encrypted, 12, encrypted.size - 12), StandardCharsets.UTF_8)
        } catch (e: AesException) {
            throw e
        } catch (e: Exception) {
            throw AesException(e)
        }
    }

    @Throws(AesException::class)
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        val value = getString(key)
        // An empty value means nothing was stored, so the default applies. Otherwise only "true",
        // in any letter case, reads as true.
        return if (value.isEmpty()) default else value.toBoolean()
    }

    @Throws(AesException::class)
    fun saveBoolean(key: String, value: Boolean) = set(key, value.toString())

    /** The key the server handed out at setup (JWK "k", base64url), or null before it. */
    @Throws(AesException::class)
    fun loadServerSymmetricKey(): SecretKey? {
        val k = getString(SERVER_SYMMETRIC_KEY)
        // Decoded as base64url, and the key length is whatever the decoded bytes give.
        return if (k.isEmpty()) null else SecretKeySpec(Base64.decode(k, Base64.URL_SAFE), "AES")
    }

    companion object {
        const val SERVER_SYMMETRIC_KEY = "server_symmetric_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
