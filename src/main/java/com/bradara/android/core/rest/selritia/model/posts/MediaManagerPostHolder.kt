/*
 * A post holder whose "data" key holds a MediaManagerPost. It passes PostType.MediaManager, its
 * resourceId and its post up to PostHolder.
 */
package com.bradara.android.core.rest.selritia.model.posts

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.MediaManagerPost

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
internal data class MediaManagerPostHolder(
  val resourceId: String? = null,
  @Json(name = "data")
  val post: MediaManagerPost
) : PostHolder(
    PostType.MediaManager, resourceId, post
)
