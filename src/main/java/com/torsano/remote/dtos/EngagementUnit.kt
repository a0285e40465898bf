package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The poll or quiz a page shows, fetched separately by its id.
 */
@Serializable
internal data class EngagementUnit(
    val id: String,
)
