/*
 * Describes a figure with optional credits, caption, person and description, plus a required list
 * of images. It exposes the first image found for each crop kind.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Figure(
    @Json(name = "figcredits")
    val credits: String?,
    @Json(name = "figcaption")
    val caption: String?,
    @Json(name = "img")
    val images: List<Image>,
    val person: String?,
    val description: String?,
    ) {
    /**
     * Each lookup takes the first image with that crop, or null if there is none. All four are
     * computed once, at construction.
     */
    val wideImage: Image? = images.find { it.crop == Image.Crop.WIDE }
    val squareImage: Image? = images.find { it.crop == Image.Crop.SQUARE }
    val portraitImage: Image? = images.find { it.crop == Image.Crop.PORTRAIT }
    val infographicImage: Image? = images.find { it.crop == Image.Crop.INFOGRAPHIC }
}
