/*
 * Renders one match as a card in the advanced prediction view. It shows the date or status, the
 * score inputs and popular picks, a login prompt, and either the secondary predictions or booster
 * entry point before kickoff, or a result summary and breakdown afterwards. The composable keeps
 * only two pieces of local state: whether a primary prediction has been seen, and whether the
 * secondaries are expanded. Every action is handed back to the caller through callbacks. When the
 * match is marked as a perfect prediction, the card background is a repeating gradient that
 * scrolls endlessly.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.model.withJoker
import com.bradara.calmetra.predictor.core.util.withJoker
import com.bradara.calmetra.predictor.core.screens.BottomSheets
import com.bradara.calmetra.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.dialogs.ScoringSystemData
import com.bradara.calmetra.predictor.core.screens.predictions.MostPopularPredictionsAdvanced
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.MatchInputs
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.Secondaries
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesBreakdown
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.Secondary
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondaryPredictable
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondarySummary
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.Card
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.RenderResource
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.delay

/**
 * Callers supply the data and all actions. The host can pass its own snackBarHostState to show
 * messages over this card. The default state is created with remember, so it lives only as long as
 * this composition.
 */
@Composable
internal fun Advanced(
    openedMatchday: MatchDay?,
    match: MatchWithData,
    nextMatchWithData: MatchWithData?,
    predict: (Int, Int) -> Unit,
    predictSecondary: (PredictionStruct, String, Int?) -> Unit,
    openBooster: (() -> Unit)?,
    openFormGuide: () -> Unit,
    openPrediction: (prediction: PredictionStruct) -> Unit,
    openSecondaryPrediction: (prediction: PredictionStruct) -> Unit,
    openFriendsPrediction: () -> Unit,
    openScoresBreakdown: (prediction: PredictionStruct) -> Unit,
    predictNextMatch: (Int) -> Unit,
    isHighlighted: Boolean = false,
    isGameStarted: Boolean = false,
    isNextPredictionQuarterFinal: Boolean = false,
    nextMatchBanner: Banner? = null,
    focusTrigger: Boolean = false,
    snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    val context = LocalContext.current
    val bottomSheet = LocalBottomSheetDispatcher.current
    // This value is shared by both tracking calls below (the booster event and the match-points
    // event).
    val trackingData = trackingData()
    // Only the first component of themeParams is used, and it is passed to Framework.login.
    val (theme) = themeParams()

    val ownPrediction = match.ownPrediction
    val primary = match.mainPrediction
    val secondaryPredictions = match.secondaryPredictions
    // This is a tri-state flag. Null means no primary prediction state has been observed yet,
    // false means the card was seen without a prediction, and true means a prediction exists. Only
    // the false-to-true transition auto-expands the card, so a card that already has a prediction
    // on first composition stays collapsed.
    var hasPrimaryPrediction by remember { mutableStateOf<Boolean?>(null) }
    // This is keyed by the match id, so the expanded flag survives configuration changes but
    // resets when the card is reused for a different match.
    var isExpanded by rememberSaveable(match.match.id) { mutableStateOf(false) }
    val isPerfect = match.isPerfectPrediction

    // The card width is taken as the screen width minus 32 dp, converted to pixels. For example, a
    // 360 dp screen at density 3 gives 328 dp, which is 984 px.
    val width = with(LocalDensity.current) {
        (LocalConfiguration.current.screenWidthDp - 32).dp.toPx()
    }
    // This is the length in pixels of one gradient tile. For example, if the theme's fraction is
    // 0.5 and the width is 984 px, the tile is 492 px long and the animation moves through 0 to
    // 492 px.
    val value = Theme.colors.custom().perfectCardGradient.second * width

    // The offset climbs linearly from 0 to value over 10 seconds and then restarts. The gradient
    // tile is exactly value long and repeats, so the jump back to 0 lands on an identical pattern
    // and the loop looks continuous.
    val animatedX by if (isPerfect) {
        rememberInfiniteTransition().animateFloat(
            initialValue = 0f,
            targetValue = value,
            animationSpec = infiniteRepeatable(animation = tween(10000, easing = LinearEasing))
        )
    } else {
        // When the card is not perfect, the offset stays at 0. The gradient below is null in that
        // case anyway.
        remember { mutableFloatStateOf(0f) }
    }

    // Expands the secondaries shortly after the main prediction is made for the first time
    LaunchedEffect(primary.prediction) {
        // Trace of the cases. If the first run has a prediction, the flag becomes true with no
        // expansion. If the first run has none, the flag becomes false. If a prediction arrives
        // later, the flag becomes true and the card expands after 200 ms. Removing the prediction
        // resets the flag to false, so the next prediction expands the card again.
        if (primary.prediction == null) {
            hasPrimaryPrediction = false
        } else if (hasPrimaryPrediction == null) {
            hasPrimaryPrediction = true
        } else if (hasPrimaryPrediction == false) {
            hasPrimaryPrediction = true
            // If the prediction changes again within these 200 ms, the effect restarts and this
            // pending expansion is cancelled.
            delay(200)
            isExpanded = true
        }
    }

    // This runs whenever focusTrigger changes, but acts only on true. Without a primary prediction
    // it opens the input for one; with a prediction it expands the secondaries. Re-sending true
    // while the value is already true does not run it again.
    LaunchedEffect(focusTrigger) {
        if (focusTrigger) {
            if (primary.prediction == null) {
                openPrediction(primary)
            } else {
                isExpanded = true
            }
        }
    }

    // The booster event is tracked only when the user's prediction has no joker and the card is
    // not highlighted. The booster is opened in every case where openBooster is non-null. The
    // match day parameter is an empty string when no match day is open.
    val boosterCallback: () -> Unit = {
        if (!ownPrediction.withJoker() && !isHighlighted) {
            Framework.trackEvent(
                trackingData, Screen.PredictionsOpen, Event.BoosterMatch,
                TrackingParam.MatchDay to openedMatchday?.nameAbbr.orEmpty(),
            )
        }
        openBooster?.invoke()
    }

    val gradientColors = Theme.colors.custom().perfectCardGradient.first
    // A brush is built only for a perfect card with at least one colour; otherwise null is passed
    // to Card. Setting startX to -animatedX means the pattern slides left as the offset grows.
    val gradient = gradientColors.takeIf { isPerfect && it.isNotEmpty() }?.let {
        Brush.horizontalGradient(
            it.toList(),
            startX = -animatedX,
            endX = -animatedX + value,
            tileMode = TileMode.Repeated
        )
    }

    Card(
        brush = gradient,
        baseColor = Theme.colors.custom().bgCardHighlight01,
    ) {
        Box {
            val drawables = themeDrawables()
            // The perfect background is used only when its resource id is positive and the card is
            // perfect. Any other case falls back to the normal card background.
            RenderResource(drawables.bgCardPerfect.takeIf { it > 0 && isPerfect } ?: drawables.bgCard) { resId ->
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth
                )
            }
            // The info and stats buttons appear only before the game has started and when the
            // match is predictable or a demo.
            if (!isGameStarted && match.match.isPredictableOrDemo()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .clickableThemed(false) {
                            Framework.trackEvent(
                                trackingData,
                                Screen.PredictionsOpen,
                                Event.MatchPoints,
                                TrackingParam.MatchDay to openedMatchday?.nameAbbr.orEmpty(),
                                TrackingParam.HomeTeam to match.homeTeam?.name.orEmpty(),
                                TrackingParam.AwayTeam to match.awayTeam?.name.orEmpty(),
                            )
                            // The scoring sheet receives the booster multiplier only when the
                            // user's prediction carries the joker; otherwise it receives null.
                            bottomSheet.show(
                                BottomSheets.ScoringSystem,
                                ScoringSystemData(
                                    match.match.id,
                                    match.match.boosterMultiplier.takeIf { ownPrediction.withJoker() }
                                )
                            )
                        }
                        .padding(12.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.gh_predictor_ic_info),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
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
                // A match counts as live for layout purposes both while in progress and after it
                // has finished.
                val isLive = match.match.status in listOf(Match.Status.IN_PROGRESS, Match.Status.FINISHED)
                val hasRelatedMatchScore = !match.match.relatedMatchScore.isNullOrBlank()
                // Bottom padding is 12 dp when there is neither a live status nor a related score
                // line, and 8 dp otherwise.
                Column(
                    modifier = Modifier.padding(
                        top = 16.dp,
                        bottom = (12.takeIf { !isLive && !hasRelatedMatchScore } ?: 8).dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // For live or finished matches the date/status line is hidden.
                    if (!isLive) {
                        Text(
                            text = match.match.getDateOrStatus(context),
                            style = Theme.typography.SM
                        )
                    }
                    if (hasRelatedMatchScore) {
                        Text(
                            text = match.match.relatedMatchScore.orEmpty(),
                            style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02)
                        )
                    }
                }

                // The inputs are enabled under the same condition as the header buttons. Tapping
                // them opens the primary prediction for editing.
                MatchInputs(
                    match,
                    primary.prediction?.data?.prediction,
                    !isGameStarted && match.match.isPredictableOrDemo()
                ) {
                    openPrediction(primary)
                }

                // Popular predictions are offered only until a primary prediction exists. The
                // predict callback is passed through so a popular score can be used.
                if (primary.prediction == null && match.match.isPredictableOrDemo()) {
                    MostPopularPredictionsAdvanced(match.MPP, null, null, predict)
                }

                // Once the game has started, the whole area below the inputs is omitted. The
                // branches are checked in order: a logged-out user sees a login prompt; a
                // non-predictable match with no prediction gets a note; only an existing
                // prediction shows secondaries. A logged-in user on a predictable match without a
                // prediction sees nothing here.
                if (!isGameStarted) {
                    if (!Framework.isLoggedIn) {
                        // The prompt text depends on whether the match is still predictable: the
                        // user is asked to log in either to make a prediction or to see one.
                        Secondary(
                            if (match.match.predictable) R.string.gh_predictor_match_log_in_make
                            else R.string.gh_predictor_match_log_in_see,
                            Theme.typography.SR,
                            Theme.colors.base.interaction,
                            onClick = { Framework.login(theme) }
                        )
                    } else if (!match.match.predictable && primary.prediction == null) {
                        Secondary(R.string.gh_predictor_match_no_prediction)
                    } else if (primary.prediction != null) {
                        val withJoker = ownPrediction.withJoker()
                        // Only NOT_STARTED shows editable secondaries. Any other status falls
                        // through to the summary and breakdown, even while isGameStarted is false.
                        if (match.match.status == Match.Status.NOT_STARTED) {
                            if (secondaryPredictions.isNotEmpty()) {
                                // The header row toggles the expanded flag, which the list below
                                // reads.
                                SecondaryPredictable(
                                    secondaryPredictions,
                                    withJoker,
                                    isExpanded,
                                    onClick = { isExpanded = !isExpanded }
                                )
                                // The booster entry is forwarded only when a booster can be
                                // opened. After the next match is predicted, the list collapses.
                                Secondaries(
                                    isExpanded,
                                    match,
                                    nextMatchWithData,
                                    secondaryPredictions,
                                    withJoker,
                                    openPrediction,
                                    openSecondaryPrediction,
                                    predictSecondary,
                                    if (openBooster != null) boosterCallback else null,
                                    { matchId ->
                                        predictNextMatch(matchId)
                                        isExpanded = false
                                    },
                                    isHighlighted,
                                    !isNextPredictionQuarterFinal || nextMatchBanner == null || !withJoker,
                                    nextMatchBanner
                                )
                            } else if (openBooster != null) {
                                // With no secondaries, the booster is offered on its own. A joker
                                // prediction shows a row with the booster name and no arrow;
                                // otherwise a button is shown, using the switch text on
                                // highlighted cards and the play text elsewhere.
                                val boosterLabel = match.match.getBoosterLabel()
                                if (withJoker) {
                                    SecondaryPredictable(
                                        secondaryPredictions,
                                        true,
                                        boosterName = boosterLabel,
                                        showArrow = false,
                                        onClick = boosterCallback
                                    )
                                } else {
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
                        } else {
                            // The summary row toggles the same expanded flag that the breakdown
                            // reads.
                            SecondarySummary(match, withJoker, isExpanded) {
                                isExpanded = !isExpanded
                            }
                            SecondariesBreakdown(
                                isExpanded,
                                match,
                                withJoker,
                                openFriendsPrediction,
                                openScoresBreakdown
                            )
                        }
                    }
                }
            }
            // The host is declared last in the Box, so snackbars draw over the card content,
            // pinned 12 dp below its top centre.
            SnackbarHost(
                snackBarHostState,
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = 12.dp)
            ) {
                Snackbar(it)
            }
        }
    }
}
