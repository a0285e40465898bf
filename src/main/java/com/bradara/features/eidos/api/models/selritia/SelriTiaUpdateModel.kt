package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

/**
 * One change to a live blog, read by SelriTiaUpdateModelJsonAdapter: the post added, updated or
 * deleted, and the id of the post before it.
 */
@JsonClass(generateAdapter = true)
data class SelriTiaUpdateModel(
    val operation: Operation,
    val prev: String? = null,
    val post: SelriTiaPost,
) {
    enum class Operation {
        ADD,
        UPDATE,
        DELETE,
    }
}
