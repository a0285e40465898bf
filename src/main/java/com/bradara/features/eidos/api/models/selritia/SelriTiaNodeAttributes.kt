/*
 * Holds a node's attributes, all four nullable, with value equality over every field. hashCode
 * combines the fields in declaration order with the multiply-by-31 scheme, each null field
 * counting as 0, so equal objects hash equally.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.MainAttributes
import com.bradara.features.eidos.api.models.MediaInfo

@JsonClass(generateAdapter = true)
class SelriTiaNodeAttributes(
    val main: MainAttributes?,
    val hideFromApp: Boolean?,
    val hashtags : List<String>?,
    val mediaInfo: MediaInfo?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaNodeAttributes) return false
        if (main != other.main) return false
        if (hideFromApp != other.hideFromApp) return false
        if (hashtags != other.hashtags) return false
        if (mediaInfo != other.mediaInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: with every field null the result stays 0, since each step is 31 * 0 + 0.
        var result = main?.hashCode() ?: 0
        result = 31 * result + (hideFromApp?.hashCode() ?: 0)
        result = 31 * result + (hashtags?.hashCode() ?: 0)
        result = 31 * result + (mediaInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelriTiaNodeAttributes(main=$main, hideFromApp=$hideFromApp, hashtags=$hashtags, mediaInfo=$mediaInfo)"
    }
}
