package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * A teaser picture in one [Size], read by EidosImageJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class EidosImage(
    val size: Size,
    val src: String,
) {
    /** The teaser picture's address. */
    fun imageUrl(): String = src

    enum class Size {
        WIDE,
        SQUARE,
        PORTRAIT,
    }
}
