/*
 * Wraps a MatchEventPost read from the JSON key data, with an optional resourceId, passing both
 * and PostType.MatchEvents to PostHolder.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchEventPostHolder(
    val resourceId: String? = null,
    @Json(name = "data")
    val post: MatchEventPost
) : PostHolder(
    postType = PostType.MatchEvents,
    resourceId = resourceId,
    post = post
)
