package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * One crop of a figure's picture, read by ImageJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Image(
    val id: String,
    val src: String,
    val crop: Crop,
    val width: Int?,
    val height: Int?,
) {
    enum class Crop {
        WIDE,
        SQUARE,
        PORTRAIT,
        INFOGRAPHIC,
    }
}
