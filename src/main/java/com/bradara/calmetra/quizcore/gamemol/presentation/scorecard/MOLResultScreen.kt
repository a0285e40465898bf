/*
 * Shows the result of a finished MOL quiz: a scorecard, a rank card, an optional notification
 * reminder and a bottom action bar inside a top-bar screen. MOLResultScreen reads state from
 * MOLResultScreenViewModel and SharedNotificationViewModel, seeds the view model once with the
 * last game details from mainState, and hands layout to RenderResultContent. Button taps are
 * tracked through LocalTracking before they call the navigation callbacks. Sharing takes two
 * steps: the share action asks the view model to capture, and while processCaptureScreen is set
 * the capture composable runs and forwards its Uri. The notification settings dialog needs both
 * the shared sheet flag and a set origin.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.common.ScreenWithTopBar
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.AnimatedConfetti
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.BottomButtonLayout
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.CaptureAndShareResult
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.RankCardView
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ScoreCardView
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.quizcore.overview.presentation.notification.InvokedFrom
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationChannelSettingsDialog
import com.bradara.calmetra.quizcore.overview.presentation.notification.QuizRemainderStrip
import com.bradara.calmetra.quizcore.overview.presentation.toQuizCardItemTypeEnum
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import java.util.Locale

/**
 * Entry composable for the result screen; both view models default to Hilt instances, and the
 * navigation callbacks default to no-ops except the back and your-rank handlers, which callers
 * must supply.
 */
@Composable
fun MOLResultScreen(
    mainState: MainViewModelContract.State = MainViewModelContract.State(),
    molResultScreenViewModel: MOLResultScreenViewModel = hiltViewModel(),
    sharedViewModel: SharedNotificationViewModel = hiltViewModel(),
    onNavigationIconClick: () -> Unit,
    onGoToQuizArenaClick: (GameScreens) -> Unit = {},
    onRankClick: (String) -> Unit = {},
    onShareImageUri: (Uri?) -> Unit = {},
    onYourRankClick: (String) -> Unit,
) {
    // Tracking may be absent; every use below goes through a safe call, so a missing tracker skips
    // events instead of failing.
    val track = LocalTracking.current
    val sharedState = sharedViewModel.uiState
    val state = molResultScreenViewModel.uiState
    val showSettingsFrom = remember { mutableStateOf<InvokedFrom?>(null) }
    // Recomputed only when gameType or gaTitle change; the resulting key tags every CTA event sent
    // from this screen.
    val screenView = remember(state.gameType, state.gaTitle) {
        state.gameType.toQuizCardItemTypeEnum(state.gaTitle)
    }
    // The screen path joins a fixed prefix with the game type, so a gameType of "daily" yields
    // "/quiz-score-daily"; the map supplies values for the quiz id and page placeholders. The
    // result is null when no tracker is available.
    val screenParams = remember(state.gameId, state.gameType, state.gaTitle) {
        track?.getScreenParams(
            "/quiz-score-" + state.gameType, mapOf("{quizId}" to state.gameId, "{GA_PageTitle}" to state.gaPageTitle, "{GA_PageName}" to state.gaPageName,)
        )
    }
    // The screen view is reported only once the view model holds a game id, so the initial state
    // before the details arrive is not tracked.
    if (state.gameId.isNotEmpty()) {
        TrackScreenEvent(screenParams)
    }
    // Keyed on Unit, so the last game details are handed to the view model once when the screen
    // enters composition; later changes to mainState do not re-run it.
    LaunchedEffect (Unit){
        molResultScreenViewModel.setScoreCardDetails(mainState.anonymousMOLLastGameDetails)
    }
    val configData = LocalParams.current
    val bgId = configData.drawables.resultBg
    // observeAsState yields null until the LiveData has emitted a user.
    val user = CalmeTraAuthManager.getUser().observeAsState()
    // Set once the login flow has been started from this screen
    val loginClicked = remember { mutableStateOf(false) }
    // Counts as a guest unless a user is present and explicitly not anonymous: a null user gives
    // true, anonymous true gives true, and only anonymous false gives false.
    val isGuest = user.value?.anonymous != false

    val ctx = LocalContext.current
    val scrollState = rememberScrollState()
    // The remember key is the scroll offset, so whether the content overflows is re-read each time
    // the offset changes; the flag decides which of the two backdrop positions is used.
    val canScroll by remember(scrollState.value) {
        mutableStateOf(scrollState.canScrollBackward || scrollState.canScrollForward)
    }

    ScreenWithTopBar(
        toolbarTitle = state.gameTitle,
        screens = GameScreens.QuizResult,
        onBackClick = onNavigationIconClick,
        onShareClick = { onShareResultsClick(
            track,
            screenView,
            screenParams,
            molResultScreenViewModel,
        ) },
    ) {
        // Arguments are positional, so their order must match the parameter list of
        // RenderResultContent.
        RenderResultContent(
            bgId,
            scrollState,
            canScroll,
            screenParams,
            state,
            mainState,
            sharedViewModel,
            track,
            screenView,
            isGuest,
            onYourRankClick,
            showSettingsFrom,
            state.gameTitle,
            onGoToQuizArenaClick,
            onRankClick,
            loginClicked,
        )
    }

    // Composed only while the view model flags a capture; the captured Uri is handled by
    // onScreenCaptured.
    if (state.processCaptureScreen) {
        CaptureAndShareResult(
            onCapture = {
                onScreenCaptured(
                    it,
                    onShareImageUri,
                    molResultScreenViewModel,
                )
            },
        )
    }

    // Both conditions are needed because the dialog takes a non-null origin, which
    // onEnableNotificationsClick sets before it requests the sheet.
    if (sharedState.shouldShowSettingsSheet) {
        showSettingsFrom.value?.let {
            NotificationChannelSettingsDialog(
                onDismiss = { dismissSettingsSheet(sharedViewModel) },
                from = it,
                sharedNotificationViewModel = sharedViewModel,
            )
        }
    }
}

/**
 * Lays out a weighted scrolling area above a fixed bottom bar, so the action buttons stay visible
 * while the score and rank cards scroll.
 */
@Composable
private fun RenderResultContent(
    bgId: Int,
    scrollState: ScrollState,
    canScroll: Boolean,
    screenParams: Bundle?,
    state: MOLResultScreenContractor.State,
    mainState: MainViewModelContract.State,
    sharedViewModel: SharedNotificationViewModel,
    track: Track?,
    screenView: TypeTrackingKey,
    isGuest: Boolean,
    onYourRankClick: (String) -> Unit,
    showSettingsFrom: MutableState<InvokedFrom?>,
    gameTitle: String,
    onGoToQuizArenaClick: (GameScreens) -> Unit,
    onRankClick: (String) -> Unit,
    loginClicked: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives this box all the height left after the bottom bar is measured.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Backdrop behind the whole area when the content does not scroll
            if (!canScroll) {
                Image(
                    painter = painterResource(bgId),
                    contentDescription = "Backdrop",
                    modifier = Modifier.matchParentSize(),
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.FillWidth,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
            )
            {
                // The sponsor strip sits above the backdrop box, so it scrolls with the content
                // but is not covered by the backdrop image or the confetti.
                HorizontalSponsorStrip(screenParams)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // Backdrop scrolls with the content when it is scrollable
                    if (canScroll) {
                        Image(
                            painter = painterResource(bgId),
                            contentDescription = "Backdrop",
                            modifier = Modifier.matchParentSize(),
                            alignment = Alignment.BottomCenter,
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    // Confetti is sized to the same box as the backdrop, so it overlays the
                    // heading and cards.
                    if (state.isShowConfetti) {
                        AnimatedConfetti(Modifier.matchParentSize(), state.lottieUrl)
                    }
                    Column(
                        modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The {quizType} placeholder is filled before the translation lookup, then
                        // the text is uppercased with Locale.ROOT so casing does not depend on the
                        // device language; for example "{quizType} result" with gameType "mol"
                        // becomes "mol result" before translation.
                        Text(
                            text = (state.heading.replace("{quizType}", state.gameType)).getTranslation("")
                                .uppercase(Locale.ROOT),
                            style = Theme.typography.XL4B.copy(
                                color = Theme.colors.base.accent01,
                                fontWeight = FontWeight(800),
                                fontFamily = LocalParams.current.competitionFontCondensed,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(Modifier.height(11.dp))
                        // Same placeholder substitution as the heading, but the text keeps its
                        // case.
                        Text(
                            text = (state.description.replace(
                                    "{quizType}",
                                    state.gameType,
                                )).getTranslation(""),
                            style = Theme.typography.MM.copy(
                                color = Theme.colors.neutral.text01,
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(Modifier.height(20.dp))
                        // Only the score fields come from state; the remaining arguments are fixed
                        // zero, false and empty values, and the per-question point value comes
                        // from mainState.
                        ScoreCardView(
                            state.gameType,
                            state.progressProcess,
                            state.totalPoint,
                            state.outOfScore,
                            state.totalRightAnswer,
                            0,
                            false,
                            emptyList(),
                            0,
                            0,
                            mainState.perMOLQuestionPoint,
                        )

                        // Visibility comes from this screen's state, while dismissing the card and
                        // turning notifications on both go through the shared notification view
                        // model.
                        if (state.isNotificationCardVisible) {
                            QuizRemainderStrip(
                                modifier = Modifier.padding(16.dp, 10.dp),
                                removeNotificationCard = { dismissNotificationCard(sharedViewModel) },
                                onNotificationTurnOn = {
                                    onEnableNotificationsClick(
                                        sharedViewModel,
                                        showSettingsFrom,
                                    )
                                },
                            )
                        }

                        Spacer(Modifier.height(10.dp))
                        // Login state here comes from SessionCache, while isGuest comes from
                        // CalmeTraAuthManager. The rank card receives the former, and the
                        // tracking uses the latter.
                        val isUserLoggedIn by SessionCache.isUserLogIn.collectAsState()
                        // Tapping the rank card logs ViewRanking with the signed-in flag derived
                        // from isGuest, then opens the ranking for the game id held in state.
                        RankCardView(
                            state.gameType,
                            isUserLoggedIn,
                            state.isGuestUser,
                            state.pctl,
                            state.userRank,
                            onRankClick = {
                                track?.trackCTA(Event.ViewRanking(screenView, !isGuest), screenParams)
                                onYourRankClick(state.gameId)
                            },
                        )
                    }
                }
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .background(Theme.colors.elevation.elevation01)
        ) {
            // The login action uses the game id from the LocalParams configuration, not the quiz
            // id held in state.
            val gameId = LocalParams.current.gameId
            // Arguments are positional: signed-in flag, guest flag, then the arena, play-again and
            // login handlers in that order, each tracked before it acts.
            BottomButtonLayout(
                state.gameType,
                !isGuest,
                isGuest,
                {
                    track?.trackCTA(Event.GoToQuizArena(screenView, !isGuest), screenParams)
                    onGoToQuizArenaClick(it)
                },
                {
                    track?.trackCTA(Event.PlayAgain(screenView), screenParams)
                    // Play again rebuilds the MOL game route from every setting held in state, so
                    // the replay keeps the same quiz, media, difficulty and analytics values; the
                    // route is delivered through onRankClick.
                    onRankClick(
                        GameScreens.MOLGameScreen.createRoute(
                            gameTitle,
                            state.gameId,
                            state.gameType,
                            state.gaTitle,
                            state.isMediaQuiz,
                            state.isDifficultyTimer,
                            state.difficultyLevels,
                            state.defaultDifficulty,
                            state.difficultyTimer,
                            state.gaPageTitle,
                            state.gaPageName,
                            state.gaPageSubType,
                        )
                    )
                },
                {
                    track?.trackCTA(Event.LoginOrRegister(screenView), screenParams)
                    // Starts the login flow for the configured game id before the flag below is
                    // set.
                    CalmeTra.login(gameId)
                    loginClicked.value = true
                },
            )
        }
    }
}

/**
 * Logs the share CTA first and only then asks the view model to capture the screen.
 */
private fun onShareResultsClick(
    track: Track?,
    screenView: TypeTrackingKey,
    screenParams: Bundle?,
    viewModel: MOLResultScreenViewModel,
) {
    track?.trackCTA(Event.ShareResults(screenView), screenParams)
    viewModel.captureScreen()
}

/**
 * Forwards the captured image Uri, which may be null, to the caller before telling the view model
 * that the capture is done.
 */
private fun onScreenCaptured(
    it: Uri?,
    onShareImageUri: (Uri?) -> Unit,
    viewModel: MOLResultScreenViewModel,
) {
    onShareImageUri.invoke(it)
    viewModel.screenCaptured()
}

private fun dismissSettingsSheet(sharedViewModel: SharedNotificationViewModel) {
    sharedViewModel.onDismissSettingsSheet()
}

private fun dismissNotificationCard(
    sharedViewModel: SharedNotificationViewModel,
) {
    sharedViewModel.dismissNotificationMessageCard()
}

/**
 * With exactly one notification channel it is enabled directly; with zero or several, the origin
 * is set to CARD and the channel settings popup is requested, which lets the dialog in
 * MOLResultScreen render. Example: channels [A] enables A, while [A, B] opens the popup.
 */
internal fun onEnableNotificationsClick(
    sharedViewModel: SharedNotificationViewModel,
    showSettingsFrom: MutableState<InvokedFrom?>,
) {
    // Reads the channel list once at tap time rather than observing it, so the branch below uses
    // that snapshot.
    val state = sharedViewModel.notificationChannels.value
    if (state.size == 1) {
        sharedViewModel.enableNotifications(state[0])
    } else {
        showSettingsFrom.value = InvokedFrom.CARD
        sharedViewModel.showNotificationChannelSettingPopup()
    }
}

@Composable
fun MOLResultScreenPreview() {

}
