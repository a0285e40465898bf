/*
 * Returns the SHA-256 digest of a string as lowercase hex. It returns an empty string for input
 * that is null or blank, or when hashing throws.
 */
package com.torsano.data.settings

import java.security.MessageDigest

internal object HashUtils {
    fun hashSha256(content: String?): String {
        if (content.isNullOrBlank()) return ""

        return try {
            val md = MessageDigest.getInstance("SHA-256")
            // The digest is 32 bytes and each byte becomes two hex characters, so a successful
            // result is always 64 characters long.
            md.digest(content.toByteArray())
                .joinToString("", transform = HexByteFormatter)
        } catch (e: Exception) {
            ""
        }
    }
}
