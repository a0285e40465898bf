package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.Serializable

/**
 * The user payload of the user and predict calls.
 */
@Serializable
data class UserData(
    val user: User,
)
