package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

/**
 * A response payload holding a list; a missing or null list gives null, unlike an empty one.
 */
@Serializable
data class Items<T>(
    val items: List<T>? = null,
)
