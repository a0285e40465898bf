package com.bradara.features.eidos.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A teaser picture in one [Size], read by EidosImageJsonAdapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EidosImage(
    val size: Size,
    val src: String,
) : Parcelable {
    /** The teaser picture's address. */
    fun imageUrl(): String = src

    enum class Size {
        WIDE,
        SQUARE,
        PORTRAIT,
    }
}
