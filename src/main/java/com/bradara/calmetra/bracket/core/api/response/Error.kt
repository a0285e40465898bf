/*
 * Serializable error payload with a type that defaults to null and a nullable text message.
 */
package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val type: String? = null,
    val message: String?
)
