package com.bradara.calmetra.predictor.core.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.calmetra.predictor.core.R

const val DEFAULT_BOOSTER_MULTIPLIER = 2

/**
 * A null multiplier shows the default, 2.
 */
@Composable
fun getBoosterLabel(boosterMultiplier: Int?): String = stringResource(
    id = R.string.gh_predictor_match_booster_multiplier,
    (boosterMultiplier ?: DEFAULT_BOOSTER_MULTIPLIER).toString(),
)

@Composable
fun Match?.getBoosterLabel(): String = getBoosterLabel(this?.boosterMultiplier)

/**
 * Null unless the multiplier exceeds 1 (null counts as 0) and the own prediction used the joker.
 */
fun MatchWithData?.jokerMultiplier(): Int? = this?.let {
    it.match.boosterMultiplier.takeIf {
        booster -> (booster ?: 0) > 1 && it.ownPrediction.withJoker()
    }
}

fun MatchWithData?.isLive(): Boolean = (this?.match).isLive()

fun Match?.isLive(): Boolean = listOf(Match.Status.IN_PROGRESS, Match.Status.SUSPENDED).contains(this?.status)

fun MatchWithData?.isGameCardPredictable(): Boolean = this?.match?.isMatchPredictable ?: this?.match?.predictable ?: false

/**
 * Uses livePoints only while live and non-null, falling back to points, then 0.
 */
fun MatchWithData?.points(): Int = this?.ownPrediction?.prediction?.let { it.livePoints?.takeIf { _ -> isLive() } ?: it.points } ?: 0

fun MatchWithData?.withJoker(): Boolean = this?.ownPrediction.withJoker()
