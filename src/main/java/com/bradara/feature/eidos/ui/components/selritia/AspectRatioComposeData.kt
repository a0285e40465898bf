/*
 * Carries one image's source dimensions, URLs, photo id and optional caption.
 */
package com.bradara.feature.eidos.ui.components.selritia

data class AspectRatioComposeData(
    val width: Int,
    val height: Int,
    val imageUrl: String,
    val photoId: String,
    val caption: String?,
    val sponsorImageUrl: String?
)
