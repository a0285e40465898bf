/*
 * Holds a content document's three optional item groups, each a list of a different item type.
 */
package com.bradara.features.eidos.api.models.selritia

import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.HeadItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.squareup.moshi.JsonClass

/**
 * Every group may be absent.
 */
@JsonClass(generateAdapter = true)
data class SelriTiaContentDataDocument(
    val mediagroup: List<PhotoContentItem>?,
    val headgroup: List<HeadItem>?,
    val content: List<ContentItem>?
) {
    /**
     * Each list prints through its own toString, and an absent group prints as "null".
     */
    override fun toString(): String {
        return "SelriTiaContentDataDocument(mediagroup=$mediagroup, " +
                "headgroup=$headgroup, content=$content)"
    }
}
