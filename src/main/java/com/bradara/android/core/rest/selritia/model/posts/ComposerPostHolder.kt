/*
 * Wraps a ComposerPost, read from the JSON "data" key, with an optional resourceId, and passes
 * PostType.Composer to PostHolder.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComposerPostHolder(
    val resourceId: String? = null,
    @Json(name = "data") val post: ComposerPost
) : PostHolder(
    PostType.Composer,
    resourceId,
    post
)
