package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.Serializable

/**
 * One failed validation rule of an attribute: its name and the message to show.
 */
@Serializable
data class ErrorDetailsItem(
    val name: String,
    val message: String,
)
