/*
 * Models a post whose resourceId comes from the JSON key "Id"; isValid requires it to be
 * non-empty.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EidosPost(
  @Json(name = "Id")
  public val resourceId: String
) : BasePost() {
  public override fun isValid(): Boolean = !(resourceId.isNullOrEmpty())
}
