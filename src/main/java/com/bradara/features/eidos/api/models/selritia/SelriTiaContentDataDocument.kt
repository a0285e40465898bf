package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

/**
 * The lists are star-projected, so callers must check element types before using them.
 */
@JsonClass(generateAdapter = true)
data class SelriTiaContentDataDocument(
    val mediagroup: List<*>?,
    val headgroup: List<*>?,
    val content: List<*>?
) {
    override fun toString(): String {
        return "SelriTiaContentDataDocument(mediagroup=$mediagroup, " +
                "headgroup=$headgroup, content=$content)"
    }
}
