/*
 * Renders the MOL game screen in Compose, where MOLGameScreenParent connects a Hilt view model to
 * the stateless MOLGameScreen. The view model's uiState flows down as the screen's state, user
 * actions flow back up as MOLGameContractor events, and the view model's effects flow to the
 * parent as navigation or tracking. The screen shows a loader until the first question is ready.
 * After that it shows a scrollable column with the sponsor strip, the streak/timer/score header
 * and the question cards, with the ad and booster bar laid over its bottom. Screen tracking uses a
 * bundle built from the state. The parent re-sends it whenever a TrackQuestion effect raises a
 * boolean it shares with the screen. Back presses and external requests toggle the exit dialog
 * through the view model.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.LocalParams
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.observeLifecycleEvents
import com.bradara.calmetra.quizcore.white10
import com.bradara.calmetra.quizcore.core.business.model.BoosterModel
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.TopAppToolbar
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.screens.BottomAdView
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.screens.LoadingScreen
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.TextWithStartAndEndIcon
import com.bradara.calmetra.quizcore.core.ui.utils.toPx
import com.bradara.calmetra.quizcore.core.ui.utils.withPointCopy
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLCardModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLGameModel
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor.Event.OnBackIconPressed
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor.Event.OnBoosterSelect
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor.Event.OnExitPopupNoClick
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor.Event.OnExitPopupYesClick
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor.Event.OnQuestionAttempt
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizStateTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.BoosterView
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.ExitGameScreen
import com.bradara.calmetra.quizcore.overview.presentation.ObserverEffect
import com.bradara.calmetra.quizcore.overview.presentation.toQuizCardItemTypeEnum
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Draws the streak drawable at a fixed 14×17 dp. It has a null content description, so
 * accessibility services treat it as decorative.
 */
@Composable
internal fun streakIconContent() {
    Image(
        painter = painterResource(id = LocalParams.current.drawables.molStreakIcon),
        contentDescription = null,
        modifier = Modifier
            .width(14.dp)
            .height(17.dp)
    )
}

/**
 * Draws the cross drawable at 13 dp square, labelled "back" for accessibility.
 */
@Composable
internal fun backIconContent() {
    Image(
        painter = painterResource(id = R.drawable.gh_quiz_ic_cross),
        contentDescription = "back",
        modifier = Modifier
            .size(13.dp),
    )
}

/**
 * A composable lambda that emits nothing.
 */
private val emptyContent: @Composable () -> Unit = {}

/**
 * Stateless game screen. It renders only from state and reports every action through onEvent. When
 * showExitDialog is raised, the screen sends one screen-tracking call and then lowers the flag
 * itself.
 */
@Composable
fun MOLGameScreen(
    state: MOLGameContractor.State = MOLGameContractor.State(),
    onEvent: (event: MOLGameContractor.Event) -> Unit = {},
    showExitDialog: MutableState<Boolean> = mutableStateOf(false)
) {
    // The tracker may be null, so every tracking call below is null-guarded and the bundle is then
    // null.
    val track = LocalTracking.current
    // Rebuilt only when the question number, attempt id, game type or gaTitle change. gameId and
    // the GA page title and name are read but are not keys, so a change to only those keeps the
    // old bundle. The bundle stays null until an attemptId exists. The page number is 1-based:
    // questionNumber 0 is sent as "{page_no}" = "1".
    val bundle = remember(state.questionNumber, state.attemptId, state.gameType, state.gaTitle) {
        if (state.attemptId != null && track != null) track.getScreenParams(
            "/quiz-gameplay-${state.gameType}",
            mapOf(
                "{quizId}" to state.gameId,
                "{page_no}" to (state.questionNumber + 1).toString(),
                "{GA_PageTitle}" to state.gaPageTitle,
                "{GA_PageName}" to state.gaPageName,
            )
        ) else null
    }
    // Card type used in the exit-modal tracking events. It is recomputed only when the game type
    // or gaTitle changes.
    val trackedState = remember(state.gameType, state.gaTitle) {
        state.gameType.toQuizCardItemTypeEnum(state.gaTitle)
    }
    // Writing false during composition schedules another recomposition in which this branch is
    // skipped. Each time the flag is raised, TrackScreenEvent is therefore composed for a single
    // pass with the current bundle.
    if (showExitDialog.value) {
        TrackScreenEvent(bundle)
        showExitDialog.value = false
    }
    // The toolbar's back arrow sends OnBackIconPressed only while NetworkStatusTracker reports
    // internet, so taps made offline do nothing.
    Scaffold(
        topBar = {
            TopAppToolbar(
                title = {
                    Text(
                        text = state.gameTitle,
                        fontSize = 17.sp,
                        style = Theme.typography.MM.copy(
                            color = Theme.colors.neutral.text01,
                            fontSize = 17.sp
                        )
                    )
                },
                actions = {},
                navigationIcon = {
                    IconButton(onClick = {
                        if (NetworkStatusTracker.isInternetAvailable.value) onEvent(OnBackIconPressed)
                    }) {
                        Icon(
                            painter = painterResource(id = R.drawable.gh_quiz_ic_navigation_back),
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) {
        // Scaffold padding keeps the content below the top bar. The children stack in draw order,
        // so the bottom column is drawn over the scrolling content.
        Box(
            modifier = Modifier
                .background(Theme.colors.elevation.background, RectangleShape)
                .padding(it)
        ) {
            // While the first question loads, the loader replaces everything else in the box,
            // including the ad and the boosters.
            if (state.showFirstQuestionLoader) {
                LoadingScreen(isLoading = true)
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The sponsor strip appears only once a tracking bundle exists.
                    bundle?.let {
                        // Keying on the total question count rebuilds the strip, and drops its
                        // remembered state, whenever that count changes.
                        key(state.totalQuestionCount) {
                            HorizontalSponsorStrip(
                                bundle = it
                            )
                        }
                    }
                    // The header receives the timer's progress fraction and its remaining seconds,
                    // the streak and the running total.
                    MOLStreakAndScoreView(
                        isTimeUp = state.isTimeUp,
                        streakCount = state.streakCount,
                        totalPoint = state.totalPoint,
                        progressProcess = state.progressProcess,
                        countdownValue = state.countdownValue
                    )
                    Divider(color = white10)
                    // Each tapped card reports its position and item, which are forwarded
                    // unchanged as OnQuestionAttempt.
                    MOLGameQuestionView(
                        model = state.molGameModel,
                        molCardsList = state.questionCardList,
                        attemptCardItem = state.attemptCardItem,
                        onQuestionAttempt = { adapterPosition: Int, cardItem: CardItem ->
                            onEvent(OnQuestionAttempt(adapterPosition, cardItem))
                        }
                    )
                }
                // Aligned to the bottom of the box over the scrolling column, so it can cover the
                // lowest part of the question content.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    // The ad slot has a fixed height of 86 dp and is shown whether or not boosters
                    // are.
                    BottomAdView(
                        Modifier
                            .fillMaxWidth()
                            .height(86.dp)
                    )
                    // Boosters appear only when the state allows them. A pick made after an answer
                    // is selected is ignored.
                    if (state.isBoosterAvailable) {
                        BoosterView(
                            boosterTypeList = state.boosterList,
                            modifier = Modifier.fillMaxWidth(),
                            onBoosterSelect = { boosterModel: BoosterModel ->
                                if (!state.isAnswerSelected) {
                                    // The CTA is tracked with the booster's tracking key before
                                    // the event is sent, so it is recorded even if handling the
                                    // event changes the state.
                                    track?.trackCTA(Event.Booster(boosterModel.boosterType.trackingKey), bundle)
                                    onEvent(OnBoosterSelect(boosterModel.boosterType))
                                }
                            }
                        )
                    }
                }
            }

        }
    }
    // Visibility comes only from state.openExitGameDialog. "Yes" tracks a quit and settles the
    // quiz as EXIT_FROM_APP. onResult always sends OnExitPopupNoClick but tracks a "continue" only
    // when shouldTrack is true. The titles fall back to the English defaults when no translation
    // exists.
    ExitGameScreen(
        title = "exit_game_title".getTranslation("Exit MOL?"),
        subTitle = "exit_game_sub_title".getTranslation("If you restart, you\u2019ll jump straight to the next question."),
        isVisible = state.openExitGameDialog,
        onExit = {
            track?.trackCTA(Event.ExitModalQuitQuiz(trackedState), bundle)
            onEvent(OnExitPopupYesClick(SettleQuizStateTypeEnum.EXIT_FROM_APP))
        },
        onResult = { shouldTrack: Boolean ->
            if (shouldTrack) track?.trackCTA(Event.ExitModalContinueQuiz(trackedState), bundle)
            onEvent(OnExitPopupNoClick)
        }
    )
}

/**
 * Connects the view model to the screen. It forwards events, toggles the exit dialog from system
 * back or an outside request, and turns effects into navigation, saved results and tracking.
 */
@Composable
internal fun MOLGameScreenParent(
    mainViewModel: MainViewModel,
    viewModel: MOLGameViewModel = hiltViewModel(),
    onNavigate: (screen: GameScreens) -> Unit = {},
    onRoute: (route: String) -> Unit = {},
    showExitDialog: MutableState<Boolean>? = null,
) {
    // Ties the view model to the current lifecycle owner's lifecycle.
    viewModel.observeLifecycleEvents(LocalLifecycleOwner.current.lifecycle)
    // Read on every composition, so the screen redraws from whatever state the view model
    // currently exposes.
    val uiState = viewModel.uiState
    // An outside request toggles the dialog: it opens it if closed and closes it if open. The
    // request flag is then cleared so it acts only once.
    if (showExitDialog?.value == true) {
        viewModel.manageExitFromGameScreen(isOpenExitGameDialog = !uiState.openExitGameDialog)
        showExitDialog.value = false
    }
    // System back uses the same toggle as the outside request.
    BackHandler {
        viewModel.manageExitFromGameScreen(isOpenExitGameDialog = !uiState.openExitGameDialog)
    }
    // A separate flag from the showExitDialog parameter. TrackQuestion raises it, and the screen
    // lowers it after one screen-tracking pass.
    val state = remember {
        mutableStateOf(false)
    }
    // Every screen event goes straight to the view model's setEvent.
    MOLGameScreen(state = uiState, onEvent = { viewModel.setEvent(it) }, showExitDialog = state)
    // When the game finishes, the scored card and the per-question points are handed to the main
    // view model before routing to the result screen for that attempt. ExitFromGame returns to the
    // overview.
    ObserverEffect(viewModel.effect, { effect ->
        when (effect) {
            is MOLGameContractor.Effect.OnGameFinished -> {
                mainViewModel.saveAnonymousMOLUserGameDetails(effect.scoredCard)
                mainViewModel.molPoints(effect.perQuestionPoint)
                onRoute(GameScreens.MOLGameResultScreen.createRoute(effect.attemptId))
            }

            is MOLGameContractor.Effect.TrackQuestion -> state.value = true

            MOLGameContractor.Effect.ExitFromGame -> {
                onNavigate(GameScreens.Overview)
            }
        }
    })
}

/**
 * Renders the screen with default state, which shows an empty scaffold and the content column.
 */
@Preview
@Composable
fun MOLGameScreenPreview() {
    MOLGameScreen()
}

/**
 * Shows the question text and its cards only when a model is present. With a null model, it leaves
 * an empty padded column.
 */
@Composable
fun MOLGameQuestionView(
    model: MOLGameModel? = null,
    molCardsList: List<CardItem>,
    attemptCardItem: CardItem?,
    onQuestionAttempt: (Int, CardItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        model?.let {
            Text(
                text = it.question,
                modifier = Modifier.padding(top = 16.dp, bottom = 25.dp),
                style = Theme.typography.MM.copy(
                    color = Theme.colors.neutral.text01,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )
            // Cards receive the same (position, item) callback that the screen turns into
            // OnQuestionAttempt.
            MOLGameCardView(molCardsList, onQuestionAttempt)
        }
    }
}

/**
 * Preview with sample model values and no cards, so only the question text is drawn.
 */
@Preview
@Composable
fun MOLGameQuestionViewPreview() {
    MOLGameQuestionView(
        model = MOLGameModel(
            "123",
            3022,
            false,
            5217,
            "Total goals in the\nUEFA Champions League",
            "eget",
            false,
            9257,
            1659,
            8029,
            8742,
            MOLCardModel(),
            MOLCardModel()
        ),
        molCardsList = emptyList(),
        attemptCardItem = null,
        onQuestionAttempt = { _: Int, cardItem: CardItem -> }
    )
}

/**
 * Header row split 2:1:2 between the streak, the countdown ring and the score. A null streak or
 * score shows as empty text. When time is up, the row is blurred and a "time's up" banner is drawn
 * over it.
 */
@Composable
fun MOLStreakAndScoreView(
    isTimeUp: Boolean,
    streakCount: Int? = 0,
    totalPoint: Int? = 0,
    progressProcess: Float = 0f,
    countdownValue: Int = 0
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The minimum intrinsic height lets the vertical dividers fill the height of the tallest
        // section. The 5 dp blur applies to the whole row once time is up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp, bottom = 8.dp)
                .blur(if (isTimeUp) 5.dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
            ) {
                Column(
                    modifier = Modifier.padding(start = 15.dp, end = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "mol_game_streak".getTranslation("Streak"),
                        style = Theme.typography.XSR.copy(
                            color = Theme.colors.neutral.text02.copy(alpha = 0.7f),
                            fontSize = 12.sp
                        )
                    )
                    // Streak number with the streak icon after it.
                    TextWithStartAndEndIcon(
                        modifier = Modifier.padding(6.dp),
                        text = {
                            Text(
                                text = streakCount?.toString() ?: "",
                                modifier = Modifier,
                                style = Theme.typography.MB.copy(
                                    color = Theme.colors.base.interactionHighContrast
                                )
                            )
                        },
                        endIcon = {
                            Image(
                                painter = painterResource(id = LocalParams.current.drawables.molStreakIcon),
                                contentDescription = null
                            )
                        }
                    )
                }
                // Vertical separator between the streak and the timer. fillMaxHeight relies on the
                // parent row's intrinsic height.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Theme.colors.neutral.ui01.copy(alpha = 0.1f)
                )
            }
            // Middle third of the row, holding the countdown text inside its progress ring.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Held in remembered state and overwritten on every composition, so the arc drawn
                // in drawBehind reads the latest fraction.
                val progress = remember { mutableStateOf(0f) }
                progress.value = progressProcess
                // Arcs start at -90°, the top of the ring, and sweep clockwise.
                val startAngle = -90f
                // Stroke width is 2 dp converted to pixels through toPx.
                val strokeWidth = 2.dp.toPx()
                val timerBorderColor = Theme.colors.custom().quizTimerBorderColor
                val warningColor = Theme.colors.support.support04
                val trackColor = Theme.colors.neutral.ui06.copy(alpha = 0.25f)
                // The first drawBehind paints the faint track as a full ring, and the second
                // paints the progress arc over it. Because both come before size(40.dp), they draw
                // over the 40 dp square, and wrapContentSize centres the number inside it. For
                // example, progressProcess 0.25 sweeps 90°, from the top to the 3 o'clock point.
                // Countdown values 3, 2, 1 and 0 switch the arc to the warning colour.
                Text(
                    text = countdownValue.toString(),
                    modifier = Modifier
                        .padding(start = 2.dp, end = 2.dp)
                        .drawBehind {
                            drawArc(
                                color = trackColor,
                                startAngle = startAngle,
                                sweepAngle = 36000f,
                                useCenter = false,
                                style = Stroke(width = strokeWidth)
                            )
                        }
                        .drawBehind {
                            // The arc turns to the warning colour for the last seconds
                            drawArc(
                                color = if (countdownValue < 4) warningColor else timerBorderColor,
                                startAngle = startAngle,
                                sweepAngle = progress.value * 360f,
                                useCenter = false,
                                style = Stroke(width = strokeWidth)
                            )
                        }
                        .size(40.dp)
                        .wrapContentSize(),
                    style = Theme.typography.MM.copy(
                        color = Theme.colors.neutral.text01,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center
                    )
                )
            }
            // Right-hand section, pushed to the end of its space, holding the divider and the
            // score.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f),
                horizontalArrangement = Arrangement.End
            ) {
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Theme.colors.neutral.ui01.copy(alpha = 0.1f)
                )
                Column(
                    modifier = Modifier.padding(start = 20.dp, end = 15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "mol_game_total".getTranslation("Score"),
                        style = Theme.typography.XSR.copy(
                            color = Theme.colors.neutral.text02,
                            fontSize = 12.sp
                        )
                    )
                    // The score is formatted by withPointCopy. A null score leaves the text empty.
                    Text(
                        text = totalPoint?.let { withPointCopy(it) } ?: "",
                        modifier = Modifier.padding(6.dp),
                        style = Theme.typography.MB.copy(
                            color = Theme.colors.data.data01
                        )
                    )
                }
            }
        }
        // Background applied to the banner only when time is up.
        val timeUpBackground = Modifier.background(
            Theme.colors.elevation.elevation01HighContrast,
            RectangleShape
        )
        // Always present with at least 64 dp of height. It is transparent when time remains, so
        // the header's height never changes when the banner appears.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .then(if (!isTimeUp) Modifier else timeUpBackground),
            contentAlignment = Alignment.Center
        ) {
            if (isTimeUp) {
                Text(
                    text = "time_s_up".getTranslation("TIME\u2019S UP!"),
                    style = Theme.typography.XLR.copy(
                        color = Theme.colors.custom().quizTimesUpTextColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight(800),
                        fontFamily = LocalParams.current.competitionFontCondensed,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle()
                    )
                )
            }
        }
    }
}

/**
 * Preview with null streak and score, which render as empty text.
 */
@Preview
@Composable
fun PreviewMOLStreakAndScoreView() {
    MOLStreakAndScoreView(
        isTimeUp = false,
        streakCount = null,
        totalPoint = null,
        progressProcess = 2.3f,
        countdownValue = 9074
    )
}
