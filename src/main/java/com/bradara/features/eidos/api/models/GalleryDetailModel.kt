/*
 * Wraps gallery detail data under a single top-level data key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryDetailModel(
    val data: GalleryDetailData
)
