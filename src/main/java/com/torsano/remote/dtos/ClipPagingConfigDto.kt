package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The clip feed's paging as the settings send it; absent values take the settings' defaults.
 */
@Serializable
internal data class ClipPagingConfigDto(
    val isEnabled: Boolean? = null,
    val pageSize: Int? = null,
    val preloadCount: Int? = null,
)
