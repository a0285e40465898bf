/*
 * Serializable envelope with optional data, meta and error; each field defaults to null when
 * missing.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.Meta
import kotlinx.serialization.Serializable

@Serializable
data class Response<T>(
    val data: T? = null,
    val meta: Meta? = null,
    val error: Error? = null,
)
