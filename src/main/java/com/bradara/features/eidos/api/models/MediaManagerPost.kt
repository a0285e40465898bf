/*
 * A post carrying one image URL, valid only when that URL is non-empty.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MediaManagerPost(@Json(name = "ImageUrl") val imageUrl: String) : BasePost() {
    override fun isValid(): Boolean = imageUrl.isNotEmpty()
}
