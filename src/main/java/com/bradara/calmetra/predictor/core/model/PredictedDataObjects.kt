package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.Serializable

/**
 * The team or player (squad member) that a team or player prediction names.
 */
@Serializable
data class PredictedDataObjects(
    val team: Team? = null,
    @kotlinx.serialization.SerialName("squad") val player: Player? = null
)
