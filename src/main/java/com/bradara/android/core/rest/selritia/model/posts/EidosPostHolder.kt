/*
 * Wraps a post read from the JSON key data, with an optional resourceId, and passes both plus
 * PostType.Eidos to PostHolder.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.EidosPost

@JsonClass(generateAdapter = true)
data class EidosPostHolder (
    val resourceId: String? = null,
    @Json(name = "data")
    val post: EidosPost
): PostHolder(
    postType = PostType.Eidos,
    resourceId = resourceId,
    post = post
)
