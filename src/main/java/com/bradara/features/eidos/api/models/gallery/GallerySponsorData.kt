/*
 * Plain holder of a sponsor's code, display text and logo URL.
 */
package com.bradara.features.eidos.api.models.gallery

data class GallerySponsorData(
    val code: String,
    val displayText: String,
    val logoUrl: String
)
