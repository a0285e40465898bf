/*
 * Wraps a MatchInfoPost read from "data" and fixes its holder type as PostType.MatchSummary.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchInfoPostHolder(
    val resourceId: String? = null,
    @Json(name = "data")
    val post: MatchInfoPost
) : PostHolder(
    postType = PostType.MatchSummary,
    resourceId = resourceId,
    post = post
)
