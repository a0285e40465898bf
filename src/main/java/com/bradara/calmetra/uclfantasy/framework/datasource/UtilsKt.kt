/*
 * Base64 conversions between strings and their encoded text. Both swallow any exception and return
 * an empty string.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
fun String.decode(): String {
    return try {
        // Decoded bytes are read as UTF-8 text.
        Base64.Default.decode(this).decodeToString()
    } catch (e: Exception) {
        ""
    }
}

@OptIn(ExperimentalEncodingApi::class)
fun String.encoding() : String {
    return try {
        Base64.Default.encode(toByteArray())
    } catch (e: Exception) {
        ""
    }
}
