package com.bradara.features.eidos.api.models

import android.net.Uri
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosImageUrlBuilder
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
    /** The picture's own address, as the document gives it. */
    val url: String get() = src

    /** The picture's path on its host: the image service serves the same path. */
    val path: String get() = Uri.parse(src).path ?: src

    /**
     * The address to load: through the environment's image service, in this image's crop, or
     * the picture's own address.
     */
    fun getUrl(environment: Environment, withImageService: Boolean): String =
        if (withImageService) EidosImageUrlBuilder(this).buildUrl(environment) else url

    enum class Crop {
        WIDE,
        SQUARE,
        PORTRAIT,
        INFOGRAPHIC,
    }
}
