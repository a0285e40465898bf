/*
 * Media attributes where credit is required and duration is a whole number.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaInfoAttributes(
    val duration: Int?,
    val credit: String,
    val mediaUrl: String?,
    val width: String?,
    val height: String?
)
