/*
 * Binds a TumblerPost, read from the data key, and an optional resourceId to a PostHolder whose
 * type is fixed as Tumblr.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TumblerPostHolder(
    val resourceId: String? = null,
    @Json(name = "data") val post: TumblerPost
) : PostHolder(
    postType = PostType.Tumblr,
    resourceId = resourceId,
    post = post
)
