/*
 * Serializable response body whose only content is a success flag.
 */
package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.Serializable

@Serializable
data class Basic(
    val success: Boolean
)
