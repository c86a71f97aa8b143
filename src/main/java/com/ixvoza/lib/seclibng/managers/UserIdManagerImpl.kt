/*
 * Keeps at most one user id in memory, storing only a lowercase hex SHA-256 digest of the value
 * given to setUserId. Each set first clears the old value, then hashes the new id only if it
 * passes length and blank checks. getUserId reports the string "NA" whenever nothing valid is
 * stored.
 */
package com.ixvoza.lib.seclibng.managers

import com.ixvoza.lib.seclibng.interfaces.UserIdManager
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class UserIdManagerImpl : UserIdManager {
    /**
     * Starts as "NA" so getUserId has a value before any setUserId call.
     */
    private var userId: String? = "NA"

    override fun setUserId(userId: String?): String? {
        // Cleared first, so a null or rejected id removes any previous one, and the method then
        // returns null.
        this.userId = null
        if (userId == null) {
            return null
        }
        // Validation looks at the trimmed id, but the untrimmed original is hashed, so " bob" and
        // "bob" give different digests.
        if (validateUserId(userId.trim())) {
            userId.let { this.userId = hashString(it) }
        }
        return this.userId
    }

    override fun getUserId(): String {
        return userId ?: "NA"
    }

    private fun hashString(userId: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(
                userId.toByteArray(StandardCharsets.UTF_8)
            )
            bytesToHex(hash)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            "NA"
        }
    }

    private fun bytesToHex(hash: ByteArray): String {
        val hexString = StringBuilder(2 * hash.size)
        for (i in hash.indices) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes "ff" and
            // byte 10 becomes "a", which is padded to "0a". A 32-byte SHA-256 digest therefore
            // always yields 64 characters.
            val hex = Integer.toHexString(0xFF and hash[i].toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    private fun validateUserId(userId: String?): Boolean {
        // Accepts 1 to 255 characters that are not all spaces or control characters.
        return userId != null && userId.length <= 255 && userId.isNotEmpty() && userId.trim { it <= ' ' }.isNotEmpty()
    }
}
