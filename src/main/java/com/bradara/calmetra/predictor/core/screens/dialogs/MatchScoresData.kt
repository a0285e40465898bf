/*
 * Groups a match id, a prediction id and an optional type string.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

data class MatchScoresData(
    val matchId: Int,
    val predictionId: Int,
    val type: String?,
)
