/*
 * Serializable pair of H2HUser values, the user and an opponent stored under serial key
 * opponent_user.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.H2HUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class H2H(
    val user: H2HUser,
    @SerialName("opponent_user")
    val opponentUser: H2HUser
)
