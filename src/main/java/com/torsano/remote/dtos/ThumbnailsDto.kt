/*
 * Thumbnail addresses in three sizes; an absent size decodes empty.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
internal data class ThumbnailsDto(
    val small: String = "",
    val medium: String = "",
    val large: String = "",
)
