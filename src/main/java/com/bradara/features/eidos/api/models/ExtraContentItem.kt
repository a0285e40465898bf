/*
 * Models an extra content entry: "_json" maps to a nullable list of nullable content items and
 * "_attributes" to its attributes, under Type.EXTRA.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExtraContentItem(
  @Json(name = "_json")
  public val data: List<ContentItem?>?,
  @Json(name = "_attributes")
  public val attributes: ExtraContentItemAttributes?
) : ContentItem(Type.EXTRA, 0)
