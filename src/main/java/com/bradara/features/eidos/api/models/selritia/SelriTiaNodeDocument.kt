/*
 * Pairs a photo list with a list of mixed content items, both nullable, and compares two documents
 * by both lists in order; the hash follows the same fields, a null list counting as 0.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem

/**
 * Body of a node's content.json. SelriTiaNode takes its lead photo from mediagroup and its promo
 * link from content.
 */
@JsonClass(generateAdapter = true)
class SelriTiaNodeDocument(
    val mediagroup: List<PhotoContentItem>?,
    val content: List<ContentItem>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaNodeDocument) return false
        if (mediagroup != other.mediagroup) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // List hashes depend on element order, so the same items in another order give a different
        // document hash.
        var result = mediagroup?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelriTiaNodeDocument(mediagroup=$mediagroup, content=$content)"
    }
}
