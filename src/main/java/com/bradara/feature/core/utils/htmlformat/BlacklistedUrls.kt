/*
 * Rejects a link URL when it is null or empty, or when any pattern in blacklistPatterns matches
 * the whole URL.
 */
package com.bradara.feature.core.utils.htmlformat

import java.util.regex.Pattern

object BlacklistedUrls {

    var blacklistPatterns: List<String> = emptyList()

    fun isBlacklisted(url: String?): Boolean {
        if (url.isNullOrEmpty()) return true

        return blacklistPatterns.any { pattern ->
            Pattern.compile(pattern).matcher(url).matches()
        }
    }
}
