/*
 * Wraps the content.json entry of a node's files object; the Json annotation maps that dotted key
 * to contentDotJson. The explicit equals, hashCode and toString replace the data-class versions
 * and likewise use only that one field.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ContentDotJson

@JsonClass(generateAdapter = true)
data class SelriTiaNodeFiles(
    @Json(name = "content.json") val contentDotJson: ContentDotJson<SelriTiaNodeDocument>?
) {
    override fun hashCode(): Int {
        return contentDotJson?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaNodeFiles) return false
        if (contentDotJson != other.contentDotJson) return false
        return true
    }

    override fun toString(): String {
        return "SelriTiaNodeFiles(contentDotJson=$contentDotJson)"
    }
}
