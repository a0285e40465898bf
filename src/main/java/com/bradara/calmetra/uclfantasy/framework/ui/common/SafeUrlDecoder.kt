package com.bradara.calmetra.uclfantasy.framework.ui.common

import java.net.URLDecoder

/**
 * Decodes URL-encoded text such as a team name sent as "My%20Team". Text that isn't valid URL
 * encoding (a stray '%') is returned as it is.
 */
fun String.safeUrlDecoder(): String = try {
    URLDecoder.decode(this, Charsets.UTF_8.name())
} catch (e: IllegalArgumentException) {
    this
}

/** A name shared in an invite link arrives URL-encoded; this gives it back as plain text. */
fun String.safeParseShareLoad(): String = safeUrlDecoder()
