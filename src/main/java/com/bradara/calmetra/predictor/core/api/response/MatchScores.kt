/*
 * Models a match's scoring response for kotlinx.serialization, pairing a list of scored items with
 * one summary.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.MatchScoresSummary
import com.bradara.calmetra.predictor.core.model.ScoresItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either key is absent; points reads
 * "points_standard".
 */
@Serializable
data class MatchScores(
    @SerialName("points_standard")
    val points: List<ScoresItem>,
    val summary: MatchScoresSummary
)
