/*
 * A post item whose "parts" list holds PostHolder values. isSticky is false when absent, and the
 * other fields are null when absent.
 */
package com.bradara.android.core.rest.selritia.model.posts

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostItem(
  val id: String? = null,
  val date: String? = null,
  @Json(name = "parts")
  val postHolders: List<PostHolder>? = null,
  val isSticky: Boolean = false
)
