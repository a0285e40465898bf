/*
 * Draws a compact prediction card for one match, plus a bottom sheet with a number keypad for
 * entering a score. GameCard sets up Koin and the local providers, takes the db and api
 * repositories, and gets a GameCardViewModel kept in the activity per game and match. It observes
 * the match and the stored prediction from db, syncs while the lifecycle is started, and reports
 * product impressions and clicks. GameCardComponent draws the heading, the points pill, the team
 * logos and score fields, and an info line chosen from predictability, login and prediction state.
 * Tapping a score field sets the shared focused state, which opens Dialog; the keypad or a
 * popular-score chip fills home and then away, hands both to viewModel.predict, and any error
 * comes back as a snackbar.
 */
package com.bradara.calmetra.predictor.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.screens.predictions.Tooltip
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bradara.calmetra.predictor.core.di.KoinScope
import com.bradara.calmetra.predictor.core.di.gameCardModule
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.predictor.core.model.isGameCardPredictable
import com.bradara.calmetra.predictor.core.model.isLive
import com.bradara.calmetra.predictor.core.model.points
import com.bradara.calmetra.predictor.core.model.withJoker
import com.bradara.calmetra.predictor.core.screens.predictions.MatchScore
import com.bradara.calmetra.predictor.core.screens.predictions.MostPopularPredictions
import com.bradara.calmetra.predictor.core.screens.predictions.asTooltipError
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.gameTitle
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Product
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlin.time.Duration.Companion.seconds

@Composable
internal fun emptyContent() {
}
@Composable
internal fun backspaceIcon() {
    Icon(
        painter = painterResource(id = R.drawable.gh_predictor_backspace),
        contentDescription = null,
        modifier = Modifier.size(28.dp)
    )
}
@Composable
internal fun snackbarTooltip(data: SnackbarData) {
    Tooltip(data)
}
@Composable
internal fun closeIcon() {
    Icon(
        painter = painterResource(id = R.drawable.gh_predictor_ic_close),
        contentDescription = null,
        tint = Theme.colors.neutral.ui04,
        modifier = Modifier.size(6.dp)
    )
}

/**
 * The key is read from the nested "data" Bundle; if the Bundle or the key is missing, getInt
 * yields 0.
 */
private const val MATCH_REF_ID = "match_ref_id"

/**
 * Pts shows this value when the match score equals the prediction exactly and no points value is
 * available.
 */
const val MAX_POINTS = 8

/**
 * config themes the card, and data is the host's launch Bundle that carries the match reference
 * and the tracking context.
 */
@Composable
fun GameCard(
    config: ThemeConfig,
    data: Bundle? = null
) {
    // The Koin module scope and LocalProviders, built from config and data, wrap everything below;
    // LocalRepositories and themeParams are only read inside this nesting.
    KoinScope(gameCardModule) {
        LocalProviders(config, data) {
            val context = LocalContext.current
            val resources = LocalResources.current

            val (db, api) = LocalRepositories.current

            val isLogged = Framework.isLoggedIn
            val gameId = themeParams().gameId
            // Example: data = {"data": {"match_ref_id": 42}} gives 42, and a null data gives 0.
            val matchRefId = data?.getBundle("data")?.getInt(MATCH_REF_ID) ?: 0

            // one view model per game and match, kept in the activity
            val viewModel = koinViewModel<GameCardViewModel>(
                viewModelStoreOwner = LocalActivity.current as ComponentActivity,
                key = gameId + matchRefId,
            ) { parametersOf(db, api, matchRefId) }

            val scope = rememberCoroutineScope()
            val feedback = LocalHapticFeedback.current
            val snackbar = remember { SnackbarHostState() }
            // A null message is ignored. Otherwise there is a long-press haptic and then the
            // snackbar, which suspends until dismissed, so the work runs in the remembered scope.
            val showMessage: (String?) -> Unit = { message ->
                scope.launch {
                    if (message != null) {
                        feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        snackbar.showSnackbar(message)
                    }
                }
            }
            // The effect reruns only when toast changes, so the same string resource set twice in
            // a row shows only once.
            LaunchedEffect(viewModel.toast) {
                viewModel.toast?.let { showMessage(resources.getString(it)) }
            }

            // Both flows start as null until their first emission, so every consumer below must
            // handle a missing match and a missing prediction.
            val game = db.matches().getByRefId(viewModel.matchRefId).collectAsState(null)
            val prediction = db.gameCard().getPrediction(viewModel.matchRefId).collectAsState(null)
            // The main prediction carried by the match wins over the card's separately stored
            // prediction.
            val predicted = game.value?.mainPrediction?.prediction?.data?.prediction ?: prediction.value

            // This counter goes up each time the match or stored prediction changes while a stored
            // prediction exists. Input uses it as its blink trigger, where 0 means no blink: the
            // first load with a prediction makes it 1 and both fields flash.
            var snapshotIsContinuous by remember { mutableIntStateOf(0) }
            LaunchedEffect(game.value, prediction.value) {
                if (prediction.value != null) snapshotIsContinuous++
            }

            // A null value keeps Dialog closed; onFocus sets it and onDismiss clears it.
            var focused by remember { mutableStateOf<FocusOn?>(null) }

            val refresh = Framework.onRefresh()
            LaunchedEffect(refresh.value) {
                // A host refresh event restarts syncing.
                if (refresh.value != null) viewModel.startSync()
            }

            // sync only while the screen is started
            val owner = LocalLifecycleOwner.current
            DisposableEffect(owner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> viewModel.startSync()
                        Lifecycle.Event.ON_STOP -> viewModel.stopSync()
                        else -> {}
                    }
                }
                // The lifecycle registry replays events up to the current state when the observer
                // is added, so an already-started screen gets ON_START and begins syncing right
                // away. The removal in onDispose stops a disposed card from still reacting to
                // start and stop.
                owner.lifecycle.addObserver(observer)
                onDispose { owner.lifecycle.removeObserver(observer) }
            }

            // Missing tracking values fall back to an empty brand and list, index 0, and an empty
            // Bundle.
            val trackProduct: (Boolean, Product) -> Unit = { isImpression, product ->
                Framework.trackProduct(
                    context,
                    gameId,
                    product,
                    data?.getString("brand") ?: "",
                    data?.getString("list") ?: "",
                    data?.getInt("index") ?: 0,
                    data?.getBundle("screen_params") ?: Bundle(),
                    isImpression
                )
            }

            val impression = Framework.onImpression(gameId, data?.getInt("index") ?: 0)
            // Recomputed whenever the match, the prediction or the login flag changes;
            // getImpression returns null for states that report nothing.
            val impressions = remember(game.value, predicted, isLogged) {
                mutableStateOf(
                    getImpression(predicted != null, game.value.isGameCardPredictable(), game.value.isLive(), isLogged)
                )
            }
            LaunchedEffect(impressions.value, impression.value) {
                val product = impressions.value
                // An impression is tracked only when the host has reported the card as seen and
                // the current state maps to a product; a change to either key re-sends it.
                if (impression.value != null && product != null) trackProduct(true, product)
            }

            Box {
                // onFocus reports a click as a fresh prediction, a logged-in edit or an anonymous
                // edit, chosen from predicted and isLogged, and then opens the sheet by setting
                // focused.
                GameCardComponent(
                    game.value,
                    predicted,
                    isLogged,
                    snapshotIsContinuous,
                    onFocus = {
                        trackProduct(
                            false,
                            if (predicted == null) Product.GameCardPrediction
                            else if (isLogged) Product.GameCardPredictionEdit
                            else Product.GameCardPredictionEditAnon
                        )
                        focused = it
                    }
                ) { openDialog, product ->
                    if (product != null) trackProduct(false, product)
                    // A true openDialog opens the full game, and false starts login for it.
                    if (openDialog) Framework.open(gameId) else Framework.login(gameId)
                }

                // The snackbar and the message are declared after the card, so in the Box they
                // draw on top of it.
                SnackbarHost(snackbar, Modifier.align(Alignment.TopCenter).offset(y = 12.dp)) { Snackbar(it) }

                Message(viewModel)
            }

            // Dialog's callback is ignored while the match has not loaded. On completion onFinish
            // runs first, so the sheet can close, and then asTooltipError chooses the text;
            // showMessage drops a null text.
            Dialog(
                game = game.value,
                predicted = predicted,
                focused = focused,
                predictable = game.value.isGameCardPredictable(),
                loading = viewModel.loading,
                authenticated = isLogged,
                onDismiss = { focused = null }
            ) { home, away, onFinish ->
                game.value?.let {
                    viewModel.predict(it, home, away) { error ->
                        onFinish(error)
                        showMessage(asTooltipError(error, resources.getString(R.string.gh_predictor_game_card_error)))
                    }
                }
            }
        }
    }
}

@Composable
private fun BoxScope.Message(model: GameCardViewModel) {
    AnimatedVisibility(
        visible = model.message != null,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(16.dp)
            .clip(Theme.shapes.l.copy(topStart = CornerSize(0), topEnd = CornerSize(0))),
        enter = fadeIn() + slideInVertically { it },
        exit = slideOutVertically { it } + fadeOut()
    ) {
        LaunchedEffect(Unit) {
            delay(4.seconds)
            model.message = null
        }
        val lineColor = Theme.colors.neutral.ui01
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Theme.colors.elevation.elevation03)
                .drawBehind {
                    // The 1dp line is drawn at half its width from the top, so the whole stroke
                    // lies inside the box. For example, 2px wide at y = 1px covers 0 to 2px.
                    val width = 1.dp.toPx()
                    val y = width / 2
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = width
                    )
                }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = model.message?.let { stringResource(it) } ?: "",
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
                textAlign = TextAlign.Center,
            )

            IconButton(
                onClick = { model.message = null },
                modifier = Modifier
                    .offset(12.dp, (-8).dp)
                    .background(Theme.colors.elevation.elevation01, CircleShape)
                    .size(16.dp)
                    .align(Alignment.TopEnd)
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun GameCardComponent(
    game: MatchWithData?,
    predicted: PredictedData?,
    authenticated: Boolean,
    snapshotIsContinuous: Int = 0,
    onFocus: (FocusOn) -> Unit,
    onAction: (Boolean, Product?) -> Unit
) {
    // Computed once, then shared by the heading, the score block and the info line. Match gets no
    // focused value, so the card's fields never show the focused border or cursor.
    val game1 = game.isGameCardPredictable()
    Column(
        Modifier
            .widthIn(min = 260.dp)
            .height(IntrinsicSize.Min)
            .background(Theme.colors.elevation.elevation01, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Heading(game, predicted, game1, authenticated)
        // The weight inside a column of IntrinsicSize.Min height lets the score block take the
        // space the heading leaves.
        Match(
            modifier = Modifier.weight(1f),
            data = game,
            home = predicted?.homeTeamScore,
            away = predicted?.awayTeamScore,
            predictable = game1,
            authenticated = authenticated,
            snapshotIsContinuous = snapshotIsContinuous,
            onFocus = onFocus
        ) {
            MatchInfo(game, game1, predicted, authenticated, onAction)
        }
    }
}

@Composable
private fun Heading(
    game: MatchWithData?,
    predicted: PredictedData?,
    isPredictable: Boolean,
    authenticated: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The game title appears only when a prediction can still be made but none exists yet.
            if (isPredictable && predicted == null)
                Text(
                    text = gameTitle(),
                    style = Theme.typography.SM.copy(color = Theme.colors.neutral.text03)
                )

            // The heading text covers three cases: predictable with no prediction gives the empty
            // title, any prediction gives the predicted title, and otherwise there is no
            // prediction and predicting has closed, which gives the late title.
            val resId = if (isPredictable && predicted == null)
                R.string.gh_predictor_game_card_title_empty
            else
                predicted?.let { R.string.gh_predictor_game_card_title_predicted }
                    ?: R.string.gh_predictor_game_card_title_late

            Text(text = stringResource(id = resId), style = Theme.typography.LM)
        }

        Pts(game, predicted, authenticated)
    }
}

/**
 * Shared by the card and by the sheet. The sheet passes focused and a larger verticalPadding, and
 * the card passes the info line through info.
 */
@Composable
private fun Match(
    modifier: Modifier = Modifier,
    data: MatchWithData?,
    home: Int?,
    away: Int?,
    predictable: Boolean,
    authenticated: Boolean,
    focused: FocusOn? = null,
    verticalPadding: Int = 16,
    snapshotIsContinuous: Int = 0,
    onFocus: (FocusOn) -> Unit,
    info: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(Theme.colors.elevation.elevation02, Theme.shapes.l)
            .border(
                1.dp,
                if (withJoker(data?.ownPrediction)) Theme.colors.custom().booster else Color.Transparent,
                Theme.shapes.l
            )
            .padding(vertical = verticalPadding.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        data?.match?.getStatusLabel()?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier.padding(bottom = 8.dp),
                style = Theme.typography.SM.copy(color = Theme.colors.neutral.text03)
            )
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Logo(data?.homeTeam)
            Row(
                Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Input(
                    value = home,
                    predictable = predictable,
                    animationTrigger = snapshotIsContinuous,
                    focused = focused == FocusOn.HOME
                ) { onFocus(FocusOn.HOME) }
                Input(
                    value = away,
                    predictable = predictable,
                    animationTrigger = snapshotIsContinuous,
                    focused = focused == FocusOn.AWAY
                ) { onFocus(FocusOn.AWAY) }
            }
            Logo(data?.awayTeam)
        }
        // The predicted score line needs both scores and loaded data, and it is hidden from
        // anonymous users once the match is finished.
        if (data != null && home != null && away != null &&
            (authenticated || data.match.status != Match.Status.FINISHED)
        ) {
            MatchScore(data, Modifier.padding(top = 4.dp))
        }
        info()
    }
}

@Composable
private fun MatchInfo(
    game: MatchWithData?,
    predictable: Boolean,
    predicted: PredictedData?,
    authenticated: Boolean,
    onTap: (Boolean, Product?) -> Unit
) {
    if (predictable && predicted != null) { // prediction exists
        if (authenticated) {
            // Counts the other predictions still open. takeIf turns 0 into null, which leads to
            // the ready text; for example, one open out of three gives others = 1 and the plural
            // text.
            val others = game?.secondaryPredictions
                ?.count { it.prediction == null }
                ?.takeIf { it > 0 }

            if (others != null) {
                // logged in, other predictions are still open
                MatchInfo(
                    null,
                    pluralStringResource(R.plurals.gh_predictor_game_card_info_text_more, others, others),
                    false,
                    R.string.gh_predictor_game_card_info_link_play
                ) { onTap(true, Product.GameCardPlay) }
            } else {
                // logged in, nothing else to predict
                MatchInfo(
                    R.string.gh_predictor_game_card_info_text_ready,
                    null,
                    false,
                    R.string.gh_predictor_game_card_info_link_open
                ) { onTap(true, Product.GameCardPlay) }
            }
        } else {
            // predicted, but not logged in
            MatchInfo(
                R.string.gh_predictor_game_card_info_text_anonymous,
                null,
                true,
                R.string.gh_predictor_game_card_info_link_log_in
            ) { onTap(false, Product.GameCardLogIn) }
        }
    } else if (!predictable) {
        // When the match or a score is null the template gives "null-null", which matches no
        // prediction.
        val score = "${game?.match?.homeTeamScore}-${game?.match?.awayTeamScore}"
        if (predicted == null) {
            // a 0-0 in the first half is not a result yet
            val result = score.takeUnless { it == "0-0" && game?.match?.phase == Match.Phase.FIRST_HALF }
            // the prediction matching the result wins, otherwise the most popular one
            val mostPopular = game?.MPP?.maxByOrNull {
                if ("${it.homeTeamScore}-${it.awayTeamScore}" == result) Int.MAX_VALUE else it.popularity
            }
            // Each branch here reports the tap to onTap: true opens the game and false starts
            // login; the product argument is what gets tracked.
            MatchInfo(
                null,
                mostPopular?.let {
                    stringResource(
                        R.string.gh_predictor_game_card_info_text_others,
                        it.percentage,
                        it.value
                    )
                },
                true,
                if (authenticated) R.string.gh_predictor_game_card_info_link_other
                else R.string.gh_predictor_game_card_info_link_friends
            ) { onTap(true, null) }
        } else if (authenticated) {
            // The breakdown tap is tracked as live or post-match depending on whether the match is
            // live.
            MatchInfo(
                null,
                null,
                false,
                R.string.gh_predictor_game_card_info_link_breakdown
            ) {
                onTap(true, if (game.isLive()) Product.GameCardBreakdownLive else Product.GameCardBreakdownPost)
            }
        } else {
            // A result counts as correct only on an exact match of both scores. Then the text
            // promises points and the link asks the user to log in to collect them; otherwise it
            // asks them to log in to save the prediction.
            val correct = score == "${predicted.homeTeamScore}-${predicted.awayTeamScore}"
            MatchInfo(
                if (correct) R.string.gh_predictor_game_card_info_text_points else null,
                null,
                false,
                if (correct) R.string.gh_predictor_game_card_info_link_log_in_points
                else R.string.gh_predictor_game_card_info_link_log_in_save
            ) { onTap(false, null) }
        }
    }
}

@Composable
private fun MatchInfo(
    @StringRes text: Int? = null,
    result: String? = null,
    negative: Boolean = false,
    @StringRes link: Int,
    onClick: () -> Unit
) {
    Spacer(Modifier.size(24.dp))
    (text?.let { stringResource(id = it) } ?: result)?.let {
        Text(
            text = it,
            style = Theme.typography.SR.copy(
                color = if (negative) Theme.colors.neutral.text01 else Theme.colors.neutral.text02
            )
        )
    }
    Text(
        text = stringResource(id = link),
        modifier = Modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = Theme.typography.SM.copy(color = Theme.colors.base.interaction)
    )
}

@Composable
private fun Logo(team: Team?) {
    // A null team or image passes null on to RemoteImage.
    RemoteImage(team?.image?.medium, Modifier.size(52.dp))
}

@Composable
private fun Input(
    value: Int?,
    predictable: Boolean,
    animationTrigger: Int,
    focused: Boolean = false,
    onClick: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // flash the field once whenever the trigger changes to a positive value
    var blinkAnimationActive by remember(animationTrigger) { mutableStateOf(animationTrigger > 0) }
    // The flash animates to ui01 over 150ms; the finished listener then turns it off, and it
    // animates back to transparent over another 150ms.
    val blinkAnimation by animateColorAsState(
        if (blinkAnimationActive) Theme.colors.neutral.ui01 else Color.Transparent,
        tween(durationMillis = 150, easing = LinearEasing),
        finishedListener = {
            scope.launch { blinkAnimationActive = false }
        }
    )
    val borderColor = if (predictable) Theme.colors.base.interaction else Theme.colors.neutral.ui02
    Box(
        modifier = Modifier
            .clip(Theme.shapes.m)
            .background(blinkAnimation)
            .clickableThemed(enabled = predictable, onClick = onClick)
            .size(44.dp)
            .border(2.dp, if (focused) Theme.colors.support.support02B else borderColor, Theme.shapes.m),
        contentAlignment = Alignment.Center
    ) {
        // Shows the add icon only for an empty, open, unfocused field. Otherwise it shows the
        // value, a dash when unfocused, or an empty text with just the cursor when focused.
        if (value == null && predictable && !focused) {
            Icon(
                painterResource(id = R.drawable.gh_predictor_ic_add_score),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.neutral.text01
            )
        } else {
            val ltr = LocalLayoutDirection.current == LayoutDirection.Ltr
            val strokeWidth = with(LocalDensity.current) { 2.dp.toPx() }
            val cursorColor = Theme.colors.neutral.text01
            // The infinite transition exists only while the field is focused. It fades the cursor
            // from 1 to 0 over 250ms after a 300ms delay, then reverses.
            val cursorAlpha = if (focused) {
                rememberInfiniteTransition().animateFloat(
                    1f, 0f,
                    infiniteRepeatable(
                        tween(durationMillis = 250, delayMillis = 300, easing = LinearEasing),
                        RepeatMode.Reverse
                    ),
                ).value
            } else {
                1f
            }
            Text(
                value?.toString() ?: if (!focused) "-" else "",
                modifier = Modifier.drawBehind {
                    // blinking cursor after the value, or centered when empty
                    if (focused) {
                        // With no value the text has zero width and the Box centres it, so x = 0
                        // puts the cursor in the middle. With a value the cursor sits one stroke
                        // past the trailing edge, which is the right edge in LTR and the left in
                        // RTL.
                        val x = when {
                            value == null -> 0f
                            ltr -> size.width + strokeWidth
                            else -> -strokeWidth
                        }
                        drawLine(
                            cursorColor.copy(alpha = cursorAlpha),
                            start = Offset(x, strokeWidth),
                            end = Offset(x, size.height - strokeWidth),
                            strokeWidth = strokeWidth
                        )
                    }
                },
                style = Theme.typography.XL2B.copy(
                    color = if (value != null) Color.Unspecified else borderColor,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

@Composable
private fun Pts(game: MatchWithData?, predicted: PredictedData?, authenticated: Boolean) {
    // The pill appears only for a prediction on a live or finished match.
    if (predicted != null && (game.isLive() || game?.match?.status == Match.Status.FINISHED)) {
        var points: Int? = game.points()
        if (!authenticated) {
            // scores are hidden when not logged in
            points = null
        }
        // Example: an anonymous user predicted 2-1 and the score is 2-1, so points becomes
        // MAX_POINTS (8) and is shown grey and struck through. A score of 1-1 leaves null, and
        // nothing is drawn.
        if (points == null) {
            // an exact prediction is worth the maximum
            points = "${game?.match?.homeTeamScore}-${game?.match?.awayTeamScore}".takeIf {
                it == "${predicted.homeTeamScore}-${predicted.awayTeamScore}"
            }?.let {
                MAX_POINTS
            }
        }

        points?.let {
            val secondary = withJoker(game?.ownPrediction)
            val colors = Theme.colors
            // The first match wins: anonymous before joker, joker before live, live before the
            // default.
            val background = when {
                !authenticated -> colors.neutral.ui02
                secondary -> colors.custom().booster
                game.isLive() -> colors.support.support05
                else -> colors.base.interaction
            }

            Row(
                modifier = Modifier
                    .background(background, CircleShape)
                    .padding(horizontal = 10.dp, vertical = 4.dp)
                    .alpha(if (game?.match?.status == Match.Status.SUSPENDED) 0.6f else 1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val textColors = Theme.colors
                val textColor = when {
                    !authenticated -> textColors.neutral.text03
                    secondary -> textColors.custom().boosterCompl
                    game.isLive() -> textColors.neutral.text05
                    else -> textColors.base.interactionCompl
                }
                Text(
                    "$it " + pluralStringResource(id = R.plurals.gh_predictor_pts, it, it),
                    style = Theme.typography.SM.copy(color = textColor),
                    textDecoration = if (authenticated) null else TextDecoration.LineThrough
                )
                if (secondary) Icon(
                    painterResource(id = R.drawable.gh_predictor_card_booster),
                    contentDescription = null,
                    modifier = Modifier.height(11.dp),
                    tint = Theme.colors.custom().boosterCompl
                )
            }
        }
    }
}

/**
 * The sheet exists only while focused is non-null. When focused becomes null the block leaves
 * composition, so its remembered scores and focus are dropped and the next opening starts again
 * from predicted and focused.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Dialog(
    game: MatchWithData?,
    predicted: PredictedData?,
    focused: FocusOn?,
    predictable: Boolean,
    loading: Boolean,
    authenticated: Boolean,
    onDismiss: () -> Unit,
    onTap: (Int, Int, (String?) -> Unit) -> Unit
) {
    val coroutine = rememberCoroutineScope()
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Hides the sheet first and calls onDismiss only once the sheet is really hidden; if hiding is
    // cancelled and the sheet stays visible, focused is kept.
    val close = {
        coroutine.launch { state.hide() }.invokeOnCompletion {
            if (!state.isVisible) {
                onDismiss()
            }
        }
    }

    if (focused != null) {
        // Keyed on game, so a newly emitted match resets both fields to the stored prediction.
        var home by remember(game) { mutableStateOf(predicted?.homeTeamScore) }
        var away by remember(game) { mutableStateOf(predicted?.awayTeamScore) }
        var focus by remember { mutableStateOf<FocusOn?>(focused) }
        // Submits only when both scores are set. Only a logged-in user's sheet closes when the
        // predict call finishes; an anonymous user's sheet stays open under the note.
        val confirm: () -> Unit = {
            if (home != null && away != null) onTap.invoke(home!!, away!!) {
                if (authenticated) close()
            }
        }

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = state,
            containerColor = Theme.colors.elevation.elevation01
        ) {
            Column(
                Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.gh_predictor_game_card_title_dialog),
                    style = Theme.typography.LM
                )

                Match(
                    data = game,
                    home = home,
                    away = away,
                    predictable = predictable,
                    authenticated = authenticated,
                    focused = focus,
                    verticalPadding = 32,
                    onFocus = { if (!loading) focus = it }
                ) {
                    Spacer(Modifier.size(24.dp))
                    // Picking a popular score fills both fields, clears the focus and submits at
                    // once.
                    MostPopularPredictions(game?.MPP, home, away) { homeScore, awayScore ->
                        if (!loading) {
                            focus = null
                            home = homeScore
                            away = awayScore
                            confirm()
                        }
                    }
                }

                // Each digit replaces the field's value, so scores range from 0 to 9, and
                // backspace sends null to clear the field while keeping its focus. Example: with
                // focus on HOME, tapping 2 sets home to 2 and moves focus to AWAY; tapping 1 then
                // sets away to 1, clears the focus and submits 2-1.
                NumberKeyboard(!loading) {
                    when (focus) {
                        FocusOn.HOME -> {
                            home = it
                            if (it != null) {
                                // fill next
                                focus = FocusOn.AWAY
                                if (away != null) confirm()
                            }
                        }

                        FocusOn.AWAY -> {
                            away = it
                            if (it != null) {
                                focus = if (home != null) null else FocusOn.HOME
                                if (home != null) confirm()
                            }
                        }

                        else -> {}
                    }
                }

                // Shown only to anonymous users, whose sheet stays open after they submit.
                if (!authenticated) {
                    HorizontalDivider(color = Theme.colors.neutral.ui01)
                    Text(
                        text = stringResource(id = R.string.gh_predictor_game_card_dialog_note),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.XSR.copy(
                            color = Theme.colors.neutral.text02
                        )
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun NumberKeyboard(enabled: Boolean, onTap: (Int?) -> Unit) {
    // Three items per row make a phone-style grid: 1 to 9 in three rows, then a blank spacer, 0
    // and backspace.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        maxItemsInEachRow = 3
    ) {
        for (i in 1..9) NumberItem(i, enabled) { onTap(i) }
        Spacer(Modifier.weight(1f))
        NumberItem(0, enabled) { onTap(0) }
        IconButton(
            onClick = { onTap.invoke(null) },
            modifier = Modifier
                .weight(1f)
                .fillMaxRowHeight(),
            enabled = enabled,
            shape = Theme.shapes.m
        ) {
            Icon(
                painter = painterResource(id = R.drawable.gh_predictor_ic_backspace),
                contentDescription = null
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.NumberItem(
    number: Int,
    enabled: Boolean,
    onTap: () -> Unit
) {
    Button(
        onClick = onTap,
        modifier = Modifier.weight(1f),
        enabled = enabled,
        shape = Theme.shapes.m,
        colors = ButtonDefaults.buttonColors(
            containerColor = Theme.colors.neutral.ui01,
            contentColor = Theme.colors.neutral.text01,
            disabledContainerColor = Theme.colors.neutral.ui00,
            disabledContentColor = Theme.colors.neutral.text03
        ),
        contentPadding = PaddingValues(10.dp),
    ) {
        Text(
            text = number.toString(),
            style = Theme.typography.XLB
        )
    }
}

/**
 * Branches are tried in order, so live only matters once predicting has closed. Examples:
 * predicted, not predictable, logged in and live gives GameCardBreakdownLive; not predicted and
 * not predictable gives null.
 */
private fun getImpression(predicted: Boolean, predictable: Boolean, live: Boolean, authenticated: Boolean) = when {
    !predicted && predictable -> Product.GameCardPrediction
    predicted && predictable && !authenticated -> Product.GameCardPredictedAnonImp
    predicted && predictable && authenticated -> Product.GameCardPredictedImp
    predicted && authenticated && live -> Product.GameCardBreakdownLive
    predicted && authenticated -> Product.GameCardBreakdownPost
    else -> null
}
