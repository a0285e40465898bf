package com.bradara.calmetra.predictor.core.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.DEFAULT_BOOSTER_MULTIPLIER
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionWithData

/**
 * A points value as shown in the game: "12 pts", or just "12" when the caller shows the unit
 * itself.
 */
@Composable
fun Int.pts(includePoint: Boolean = true): String =
    if (includePoint) "$this ${pluralStringResource(R.plurals.gh_predictor_pts, this)}" else "$this"

/** Points with the booster applied: multiplied when the multiplier is above 1. */
@JvmName("withJokerPoints")
fun withJoker(points: Int, multiplier: Int?): Int = if (multiplier != null && multiplier > 1) points * multiplier else points

fun Int.withJoker(multiplier: Int?): Int = withJoker(this, multiplier)

/** The points of a match's prediction; a boosted one counts with the match's multiplier. */
fun Int.withJoker(match: MatchWithData, booster: Boolean): Int =
    if (booster) withJoker(this, match.match.boosterMultiplier ?: DEFAULT_BOOSTER_MULTIPLIER) else this

/** Whether the prediction used the booster (joker); no prediction did not. */
fun PredictionWithData?.withJoker(): Boolean = this?.prediction?.joker == true

/** Draws the content flipped left to right. */
fun Modifier.mirrored(): Modifier = graphicsLayer(scaleX = -1f)

/** The height of the navigation bar below the content. */
@Composable
fun navigationBarsPaddingDp(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

/** The picture shapes the share image comes in; value is what tracking reports. */
enum class ImageRatio(val value: String) {
    Landscape("landscape"),
    Portrait("portrait"),
    Square("square"),
}
