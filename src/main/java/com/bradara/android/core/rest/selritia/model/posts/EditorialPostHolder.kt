/*
 * Wraps an EditorialPost, read from the JSON "data" key, with an optional resourceId that defaults
 * to null, and passes PostType.UefaEditorial to PostHolder.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.EditorialPost

@JsonClass(generateAdapter = true)
data class EditorialPostHolder(
    val resourceId: String? = null,
    @Json(name = "data") val post: EditorialPost
) : PostHolder(
    PostType.UefaEditorial,
    resourceId,
    post
)
