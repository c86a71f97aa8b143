/*
 * Hands out AES keys by alias and caches each one in memory after its first lookup. With the
 * AndroidKeyStore provider, keys are generated inside it. Without the provider, the first
 * getOrCreateKey call points load and save at a PKCS12 file protected by the package name. Both
 * public methods are synchronized, and delete clears the cache together with the store.
 */
package com.ixvoza.idtmlib.storage.basic

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.Security
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The library's AES keys, by alias, in the device's AndroidKeyStore. Where the platform has no
 * AndroidKeyStore provider (a JVM under Robolectric), a software PKCS12 key store in the app's
 * no-backup folder holds them in its place.
 */
object AndroidKeyStore {
    private const val PROVIDER = "AndroidKeyStore"
    /**
     * In-process cache. Only delete removes entries from it.
     */
    private val keys = HashMap<String, SecretKey>()
    private var softwareStore: File? = null
    /**
     * Empty until a provider-less getOrCreateKey sets it, and the empty value is the one passed
     * when the provider is present.
     */
    private var softwarePassword = CharArray(0)

    private val hasProvider: Boolean
        get() = Security.getProvider(PROVIDER) != null

    @Synchronized
    fun getOrCreateKey(context: Context, alias: String): SecretKey {
        // A cached key is returned without touching any store.
        keys[alias]?.let { return it }
        if (!hasProvider) {
            softwareStore = File(context.noBackupFilesDir, "idtm_keys.p12")
            softwarePassword = context.packageName.toCharArray()
        }
        val keyStore = load()
        var key = keyStore.getKey(alias, softwarePassword) as SecretKey?
        if (key == null && hasProvider) {
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER)
            generator.init(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build())
            key = generator.generateKey()
        } else if (key == null) {
            val generator = KeyGenerator.getInstance("AES")
            generator.init(256)
            key = generator.generateKey()
            keyStore.setEntry(alias, KeyStore.SecretKeyEntry(key), KeyStore.PasswordProtection(softwarePassword))
            save(keyStore)
        }
        keys[alias] = key!!
        return key
    }

    @Synchronized
    @Throws(KeyStoreException::class)
    fun delete(vararg aliases: String) {
        val keyStore = load()
        for (alias in aliases) {
            // The cache entry is dropped even when the store holds no such alias.
            keys.remove(alias)
            if (keyStore.containsAlias(alias)) keyStore.deleteEntry(alias)
        }
        save(keyStore)
    }

    private fun load(): KeyStore {
        val store = softwareStore
        // With the provider, or before any software file is chosen (for example, delete before the
        // first getOrCreateKey), the store is loaded empty.
        if (hasProvider || store == null) {
            return KeyStore.getInstance(if (hasProvider) PROVIDER else "PKCS12").apply { load(null) }
        }
        val keyStore = KeyStore.getInstance("PKCS12")
        // A missing file gives an empty store, and the first save creates the file.
        if (store.exists()) store.inputStream().use { keyStore.load(it, softwarePassword) } else keyStore.load(null)
        return keyStore
    }

    private fun save(keyStore: KeyStore) {
        if (!hasProvider) softwareStore?.outputStream()?.use { keyStore.store(it, softwarePassword) }
    }
}
