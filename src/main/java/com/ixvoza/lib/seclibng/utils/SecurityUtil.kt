/*
 * Encrypts Event and BugReportWrapper objects by serializing them to JSON, encoding the JSON as
 * UTF-8 bytes and sealing the bytes with the injected Tink Aead; decryption runs the same steps in
 * reverse. Associated data is null in both directions, so a ciphertext opens only with the same
 * key and no extra context, and Tink's decrypt throws when it does not authenticate.
 */
package com.ixvoza.lib.seclibng.utils

import com.google.crypto.tink.Aead
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.Event

import kotlinx.serialization.json.Json

class SecurityUtil(private val aead: Aead) {
    fun encryptEvent(event: Event): ByteArray {
        val eventBytes = Json.encodeToString(Event.serializer(), event).encodeToByteArray()
        return aead.encrypt(eventBytes, null)
    }

    fun decryptEvent(encryptedData: ByteArray): Event {
        // An empty array skips decryption and goes straight to the JSON decoder as an empty
        // string.
        val decryptedData = if (encryptedData.isNotEmpty()) {
            aead.decrypt(encryptedData, null)
        } else encryptedData

        return Json.decodeFromString(Event.serializer(), decryptedData.decodeToString())
    }

    fun encryptReport(bugReport: BugReportWrapper): ByteArray {
        val bugReportBytes = Json.encodeToString(BugReportWrapper.serializer(), bugReport).encodeToByteArray()
        return aead.encrypt(bugReportBytes, null)
    }

    fun decryptReport(encryptedData: ByteArray): BugReportWrapper {
        val decryptedData = if (encryptedData.isNotEmpty()) {
            aead.decrypt(encryptedData, null)
        } else encryptedData

        return Json.decodeFromString(BugReportWrapper.serializer(), decryptedData.decodeToString())
    }
}
