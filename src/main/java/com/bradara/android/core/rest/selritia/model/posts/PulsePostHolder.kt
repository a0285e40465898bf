/*
 * Binds a PulsePost, read from the JSON data key, and an optional resourceId to a PostHolder whose
 * post type is fixed as Pulse.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.PulsePost

@JsonClass(generateAdapter = true)
data class PulsePostHolder(
    val resourceId: String? = null,
    @Json(name = "data") val post: PulsePost
) : PostHolder(
    postType = PostType.Pulse,
    resourceId = resourceId,
    post = post
)
