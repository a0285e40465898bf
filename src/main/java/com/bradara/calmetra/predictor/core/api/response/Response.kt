/*
 * Holds a decoded API reply whose data, meta and error fields each default to null when missing.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.Meta
import kotlinx.serialization.Serializable

@Serializable
data class Response<T : Any>(
    val data: T? = null,
    val meta: Meta? = null,
    val error: Error? = null,
)
