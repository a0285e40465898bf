package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.Serializable

/**
 * The meta part of a paged API response.
 */
@Serializable
data class Meta(
    val pagination: Pagination,
)
