/*
 * Sealed base for post holders. postType is mutable and read from "datasource", while resourceId
 * and post are only constructor parameters, not stored properties.
 */
package com.bradara.android.core.rest.selritia.model.posts

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.bradara.features.eidos.api.models.BasePost

@StabilityInferred(parameters = 0)
sealed class PostHolder(
  @Json(name = "datasource")
  var postType: PostType,
  resourceId: String?,
  post: BasePost?
)
