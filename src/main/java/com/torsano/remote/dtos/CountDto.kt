package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The number of stories in a category.
 */
@Serializable
internal data class CountDto(
    val count: Int? = null,
)
