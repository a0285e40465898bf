package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

/**
 * A response payload holding one item; a missing or null item gives null.
 */
@Serializable
data class Item<T>(
    val item: T? = null,
)
