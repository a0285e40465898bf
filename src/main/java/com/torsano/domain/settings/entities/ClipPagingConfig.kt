package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Paging of the clip feed: pageSize clips a page, the next page asked for preloadCount clips
 * before the end.
 */
@Serializable
data class ClipPagingConfig(
    val isEnabled: Boolean = false,
    val pageSize: Int = 20,
    val preloadCount: Int = 5,
)
