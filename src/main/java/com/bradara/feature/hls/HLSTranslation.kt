/*
 * Each translation is keyed by stringId, and pluralTranslation derives a key with "_plural"
 * appended.
 */
package com.bradara.feature.hls

interface HLSTranslation {
    val stringId: String
    fun pluralTranslation(): HLSTranslation = object : HLSTranslation {
        override val stringId: String
            get() = this@HLSTranslation.stringId + "_plural"
    }

    companion object {

    }
}
