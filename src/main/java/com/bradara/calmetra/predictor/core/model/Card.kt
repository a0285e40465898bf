package com.bradara.calmetra.predictor.core.model

import androidx.compose.runtime.Composable

@Composable
fun Card?.getBoosterLabel() = this?.boosterMultiplier.getBoosterLabel()

fun Prediction?.toCardPrediction(): CardPrediction? {
    return this?.let {
        val homeScore = it.mainPrediction?.prediction?.homeTeamScore
        val awayScore = it.mainPrediction?.prediction?.awayTeamScore

        CardPrediction(
            joker = it.joker,
            points = it.points,
            hasPerfectScore = if (it.secondaryPredictions.isEmpty()) it.hasPerfectScore else it.hasPerfectScoreAndBonus,
            homePredictedScore = homeScore,
            awayPredictedScore = awayScore
        )
    }
}
