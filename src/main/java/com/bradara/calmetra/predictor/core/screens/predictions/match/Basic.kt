/*
 * Lays out one match card of the basic game from the match and its own predictions, with every
 * action handed back to the caller through callbacks. Whether the match can still be predicted
 * depends on the game not having started and on the match itself. That decides whether the stats
 * icon, the popular picks, the secondary rows and the booster show. Signed-out users see only the
 * header, the inputs and the popular picks. A snackbar host, when given, floats over the card so
 * messages appear as tooltips.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.util.withJoker
import com.bradara.calmetra.predictor.core.screens.predictions.MatchHeader
import com.bradara.calmetra.predictor.core.screens.predictions.MostPopularPredictions
import com.bradara.calmetra.predictor.core.screens.predictions.Tooltip
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.MatchInputs
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.Secondary
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondaryPredictable
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.Card
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The match card of the basic (non-advanced) game: the status header with the points badge, the
 * score inputs, the most popular picks while no prediction exists, and the rows for the booster,
 * the secondary predictions and the friends' predictions. Messages show in the snackbar as tooltips.
 */
@Composable
internal fun Basic(
    day: MatchDay?,
    match: MatchWithData,
    predict: (Int, Int) -> Unit,
    openBooster: (() -> Unit)?,
    openFormGuide: () -> Unit,
    openPrediction: (PredictionStruct) -> Unit,
    openSecondaryPrediction: (PredictionStruct) -> Unit,
    openFriendsPrediction: () -> Unit,
    openScoresBreakdown: () -> Unit,
    isHighlighted: Boolean,
    isGameStarted: Boolean,
    state: SnackbarHostState?,
) {
    val primary = match.mainPrediction
    // False as soon as the game has started, whatever the match says; it gates the stats icon,
    // editable inputs, popular picks, secondaries and the booster.
    val isPredictable = !isGameStarted && match.match.isPredictableOrDemo()
    // Read here because a composable can't be called inside the booster click handler below.
    val trackingData = trackingData()
    Card(baseColor = Theme.colors.custom().bgCardHighlight01) {
        Box {
            // The form guide opens from the stats icon while the match can still be predicted.
            if (isPredictable) {
                // The icon's box sits at the top end over the column, and its 14dp padding is
                // inside the click area.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickableThemed(false, onClick = openFormGuide)
                        .padding(14.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.gh_predictor_ic_stats),
                        contentDescription = null,
                        tint = Theme.colors.neutral.ui05
                    )
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Column(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    MatchHeader(match, openScoresBreakdown)
                }
                // The inputs get the current score of the main prediction, or null before one
                // exists, and are editable only while predictable; a tap opens the main
                // prediction.
                MatchInputs(match, primary.prediction?.data?.prediction, isPredictable) {
                    openPrediction(primary)
                }
                if (primary.prediction == null && isPredictable) {
                    // Shown only before a first prediction; choosing one goes straight to predict
                    // with its two values.
                    MostPopularPredictions(match.MPP, null, null, onPredictedValuesChanged = predict)
                }
                // Signed-out users stop here, so they are shown no secondaries, booster or friends
                // row.
                if (!Framework.isLoggedIn) return@Column
                // True only when an own prediction exists with its joker flag set.
                val withJoker = match.ownPrediction.withJoker()
                val secondaries = match.secondaryPredictions
                if (primary.prediction != null && isPredictable) {
                    // The secondaries open one at a time, the first one still without a prediction.
                    if (secondaries.isNotEmpty()) {
                        SecondaryPredictable(secondaries, withJoker) {
                            // The check above ensures secondaries is not empty, so first() cannot
                            // throw; once all have predictions, the first one opens again.
                            openSecondaryPrediction(secondaries.firstOrNull { it.prediction == null } ?: secondaries.first())
                        }
                    }
                    // As in the advanced card: a played booster shows as a label row, otherwise a
                    // button offers it.
                    if (openBooster != null) {
                        // A tap is tracked only when no booster is played on this match and the
                        // card is not highlighted, so tapping the played label or the switch
                        // button opens the booster without an event. A missing day sends an empty
                        // match-day value.
                        val boosterCallback: () -> Unit = {
                            if (!withJoker && !isHighlighted) {
                                Framework.trackEvent(
                                    trackingData, Screen.PredictionsOpen, Event.BoosterMatch,
                                    TrackingParam.MatchDay to day?.nameAbbr.orEmpty(),
                                )
                            }
                            openBooster()
                        }
                        // The same label names the booster in the played row and is formatted into
                        // the button text.
                        val boosterLabel = match.match.getBoosterLabel()
                        if (withJoker) {
                            SecondaryPredictable(
                                secondaries,
                                true,
                                boosterName = boosterLabel,
                                showArrow = false,
                                onClick = boosterCallback
                            )
                        } else {
                            // A highlighted card shows the switch text and any other card the play
                            // text, each with the booster label filled in.
                            ButtonSolid(
                                stringResource(
                                    R.string.gh_predictor_match_booster_switch.takeIf { isHighlighted }
                                        ?: R.string.gh_predictor_match_booster_play,
                                    boosterLabel
                                ),
                                Modifier.padding(bottom = 20.dp),
                                wrapContent = false,
                                onClick = boosterCallback
                            )
                        }
                    }
                }
                // Friends' predictions are there once the own prediction is made.
                if (primary.prediction != null) {
                    // Unlike the rows above, this one shows even after the game has started.
                    Secondary(
                        R.string.gh_predictor_match_friends_view,
                        color = Theme.colors.base.interaction,
                        onClick = openFriendsPrediction
                    )
                }
            }
            // Placed last in the Box so the tooltip draws over the card content, 12dp below its
            // top centre.
            state?.let {
                SnackbarHost(
                    it,
                    Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = 12.dp),
                    snackbar = { Tooltip(it) }
                )
            }
        }
    }
}
