/*
 * Draws the quiz result screen from ScoredCardViewModel's state and the main state, and turns each
 * button press into a tracking event plus a navigation callback. QuizScoreCardScreen hands the
 * last game's details to the view model once. It then lays out a scrolling body over an optional
 * backdrop and confetti: heading, ScoreCardView and RankCardView, with BottomButtonLayout pinned
 * below. Sharing takes two steps: the share icon only raises processCaptureScreen in the view
 * model, and that flag composes CaptureAndShareResult, which grabs the root view, stores the
 * picture and reports back so the flag is lowered. The notification settings dialog needs both the
 * shared view model's sheet flag and the local showSettingsFrom holder.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.view.drawToBitmap
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.common.ScreenWithTopBar
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.onEnableNotificationsClick
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.quizcore.overview.presentation.notification.InvokedFrom
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationChannelSettingsDialog
import com.bradara.calmetra.quizcore.overview.presentation.notification.QuizRemainderStrip
import com.bradara.calmetra.quizcore.overview.presentation.toQuizCardItemTypeEnum
import java.util.Locale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The quiz result: heading and message for the score, the score card with the answers and
 * streaks, the time to the next quiz, the rank card and the buttons; the share icon captures the
 * screen for [onShareImageUri].
 */
@Composable
fun QuizScoreCardScreen(
    mainState: MainViewModelContract.State,
    sharedViewModel: SharedNotificationViewModel,
    onNavigationIconClick: () -> Unit,
    onGoToQuizArenaClick: (GameScreens) -> Unit,
    onRankClick: (String) -> Unit,
    onShareImageUri: (Uri?) -> Unit,
    onYourRankClick: (String) -> Unit,
    scoredCardViewModel: ScoredCardViewModel = hiltViewModel(),
) {
    // track may be null, so every tracking call below is a safe call and is skipped when no
    // tracker is provided.
    val track = LocalTracking.current
    val state = scoredCardViewModel.uiState
    val sharedState = sharedViewModel.uiState
    val showSettingsFrom = remember { mutableStateOf<InvokedFrom?>(null) }
    // screenView labels every CTA event of this screen and is recomputed only when gameType or
    // gaTitle changes.
    val screenView = remember(state.gameType, state.gaTitle) {
        state.gameType.toQuizCardItemTypeEnum(state.gaTitle)
    }
    // The screen path is "/quiz-score-" plus the game type, so a gameType of "daily" gives
    // "/quiz-score-daily"; the map fills the template tokens with the game id and page fields. The
    // same params go to the screen event, the sponsor strip and every CTA.
    val screenParams = remember(state.gameId, state.gameType, state.gaTitle) {
        track?.getScreenParams(
            "/quiz-score-" + state.gameType,
            mapOf("{quizId}" to state.gameId, "{GA_PageTitle}" to state.gaPageTitle, "{GA_PageName}" to state.gaPageName),
        )
    }
    // The screen event waits for a game id, so nothing is tracked while the state still holds an
    // empty one.
    if (state.gameId.isNotEmpty()) {
        TrackScreenEvent(screenParams)
    }
    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition;
    // the view model shows the handed-over card and, for a non-guest, reloads it from the server.
    LaunchedEffect(Unit) {
        scoredCardViewModel.setScoreCardDetails(mainState.anonymousLastGameDetails)
    }
    // isGuest is true unless a user is present and its anonymous flag is exactly false: a null
    // user, a null flag or true all count as guest. It drives the buttons and the CTA events,
    // while the rank card uses the session login flag and the view model's guest flag instead.
    val user = CalmeTraAuthManager.getUser().observeAsState()
    val isGuest = user.value?.anonymous != false
    val isUserLoggedIn by SessionCache.isUserLogIn.collectAsState()
    // The login button passes this id from LocalParams, not the id of the game in the state.
    val loginGameId = LocalParams.current.gameId
    val bgId = LocalParams.current.drawables.resultBg

    // A share press first tracks the event and then only raises the capture flag; the picture is
    // taken further down, once that flag composes CaptureAndShareResult.
    ScreenWithTopBar(
        toolbarTitle = state.gameTitle,
        screens = GameScreens.QuizResult,
        onBackClick = onNavigationIconClick,
        onShareClick = {
            track?.trackCTA(Event.ShareResults(screenView), screenParams)
            scoredCardViewModel.captureScreen()
        },
    ) {
        // The scrolling part takes all the height left over through weight(1f), so the button bar
        // below stays on screen however long the body grows.
        Column(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                HorizontalSponsorStrip(screenParams)
                // Backdrop and confetti use matchParentSize, so they take the size the content
                // column gives the Box and never make it larger.
                Box(Modifier.fillMaxWidth()) {
                    // An id of 0 is no resource and painterResource cannot load it, so the
                    // backdrop is left out.
                    if (bgId != 0) {
                        Image(
                            painter = painterResource(bgId),
                            contentDescription = "Backdrop",
                            modifier = Modifier.matchParentSize(),
                            alignment = Alignment.BottomCenter,
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    // Drawn after the backdrop, so the confetti lies over it; the text column
                    // comes later still and lies over both.
                    if (state.isShowConfetti) {
                        AnimatedConfetti(Modifier.matchParentSize(), state.lottieUrl)
                    }
                    Column(
                        modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // {quizType} is swapped for the game type before the text goes through
                        // getTranslation. The result is upper-cased with Locale.ROOT, so the
                        // casing does not depend on the device language.
                        Text(
                            text = state.heading.replace("{quizType}", state.gameType).getTranslation("")
                                .uppercase(Locale.ROOT),
                            style = Theme.typography.XL4B.copy(
                                color = Theme.colors.base.accent01,
                                fontFamily = LocalParams.current.competitionFontCondensed,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(Modifier.height(11.dp))
                        // The same placeholder swap as the heading, with the case kept.
                        Text(
                            text = state.description.replace("{quizType}", state.gameType).getTranslation(""),
                            style = Theme.typography.MM.copy(
                                color = Theme.colors.neutral.text01,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(Modifier.height(20.dp))
                        // streakCount is the number of streaks found in the answers, and both
                        // point values come from the main state, so each points figure on the card
                        // is a count times one of those values.
                        ScoreCardView(
                            state.gameType,
                            state.progressProcess,
                            state.totalPoint,
                            state.outOfScore,
                            state.totalRightAnswer,
                            state.totalQuestion,
                            state.isStreakEnable,
                            state.attemptAnswer,
                            state.arrQtnStreak.size,
                            mainState.streakPoint,
                            mainState.perQuestionPoint,
                        )
                        // With "Next quiz in", "05", "h", "30" and "m" this reads "Next quiz in
                        // 05h 30m"; hours and minutes arrive already padded by the view model.
                        if (state.isNextGameTimerAvailable) {
                            Spacer(Modifier.height(10.dp))
                            Text(
                                text = "${state.nextQuizStartText} ${state.nextGameHours}${state.nextQuizStartHrText} " +
                                    "${state.nextGameMinutes}${state.nextQuizStartMinText}",
                                style = Theme.typography.MM.copy(color = Theme.colors.neutral.text02),
                            )
                        }
                        // Dismiss and turn-on both go to the shared view model. showSettingsFrom
                        // is handed over as well, and the dialog at the end reads it as its from
                        // value.
                        if (state.isNotificationCardVisible) {
                            QuizRemainderStrip(
                                modifier = Modifier.padding(16.dp, 10.dp),
                                removeNotificationCard = { sharedViewModel.dismissNotificationMessageCard() },
                                onNotificationTurnOn = { onEnableNotificationsClick(sharedViewModel, showSettingsFrom) },
                            )
                        }
                        Spacer(Modifier.height(10.dp))
                        // The tap records whether the player is signed in (from isGuest) and opens
                        // the player's ranking for this game id. The card itself enables the tap
                        // only for a logged-in non-guest.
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
            // Outside the scrolling column, so the buttons keep a fixed place under the content.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Theme.colors.elevation.elevation01),
            ) {
                // Play again needs a non-guest and a game status that is not disabled; a guest
                // gets the login button instead, and everyone gets the arena button.
                BottomButtonLayout(
                    state.gameType,
                    state.nextGameAvailable && !isGuest,
                    isGuest,
                    {
                        // BottomButtonLayout always passes GameScreens.Overview here.
                        track?.trackCTA(Event.GoToQuizArena(screenView, !isGuest), screenParams)
                        onGoToQuizArenaClick(it)
                    },
                    {
                        track?.trackCTA(Event.PlayAgain(screenView), screenParams)
                        // The route carries every setting of the game just played (title, id,
                        // type, media flag, difficulty and its timer, page fields), so the new
                        // attempt starts the same way. It is handed to onRankClick.
                        onRankClick(
                            GameScreens.QuizGame.createRoute(
                                state.gameTitle,
                                state.gameId,
                                state.gameType,
                                state.gaTitle,
                                state.activeGameData.isMediaQuiz,
                                state.isDifficultyTimer,
                                state.difficultyLevels,
                                state.defaultDifficulty,
                                state.difficultyTimer,
                                state.gaPageTitle,
                                state.gaPageName,
                                state.gaPageSubType,
                            ),
                        )
                    },
                    {
                        // Tracked before login starts, so the event is sent even if the login flow
                        // leaves the screen.
                        track?.trackCTA(Event.LoginOrRegister(screenView), screenParams)
                        CalmeTra.login(loginGameId)
                    },
                )
            }
        }
    }

    // The flag raised by the share icon composes the capture. Its callback passes the Uri on, null
    // when capturing or storing failed, and lowers the flag. That removes the capture again, so
    // the next press captures anew.
    if (state.processCaptureScreen) {
        CaptureAndShareResult(
            onCapture = {
                onShareImageUri(it)
                scoredCardViewModel.screenCaptured()
            },
        )
    }

    // The dialog needs both the shared sheet flag and a stored origin; with the flag on but no
    // origin, nothing is drawn.
    if (sharedState.shouldShowSettingsSheet) {
        showSettingsFrom.value?.let {
            NotificationChannelSettingsDialog(
                onDismiss = { sharedViewModel.onDismissSettingsSheet() },
                from = it,
                sharedNotificationViewModel = sharedViewModel,
            )
        }
    }
}

/**
 * The score block of a result screen: the points against the most that could be had, the share of
 * them as a bar, the right answers (of [totalQuestion] when it is known) and, with streaks on, the
 * streak bonus and one cell a question.
 */
@Composable
fun ScoreCardView(
    gameType: String,
    progress: Float,
    totalPoint: Int,
    outOfScore: Int,
    totalRightAnswer: Int,
    totalQuestion: Int,
    isStreakEnable: Boolean,
    answers: List<SelectedAnswerTypeEnum>,
    streakCount: Int,
    streakPoint: Int,
    perQuestionPoint: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colors.elevation.elevation01, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Upper-cased with the default locale, unlike the heading.
        Text(
            text = "total".getTranslation("Total").uppercase(),
            style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02),
        )
        // The raw points against the maximum, e.g. "70 / 90"; the bar below shows the same share
        // from progress.
        Text(
            text = "$totalPoint / $outOfScore",
            style = Theme.typography.XL4B.copy(color = Theme.colors.neutral.text01),
        )
        Spacer(Modifier.height(8.dp))
        // An outOfScore of 0 gives NaN, which the bar shows as empty.
        LinearProgressIndicator(
            progress = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f),
            modifier = Modifier.fillMaxWidth().height(6.dp),
            color = Theme.colors.base.interaction,
            backgroundColor = Theme.colors.neutral.ui02,
        )
        Spacer(Modifier.height(12.dp))
        // With 7 right and 10 points a question, the line reads "7 / 10" and "+70"; a
        // totalQuestion of 0 leaves only "7".
        ScoreLine(
            label = "correct".getTranslation("Correct"),
            value = if (totalQuestion > 0) "$totalRightAnswer / $totalQuestion" else "$totalRightAnswer",
            points = totalRightAnswer * perQuestionPoint,
        )
        // With 2 streaks worth 5 points each, the line reads "2" and "+10". The answer dots are
        // drawn only with streaks on and a non-empty answer list.
        if (isStreakEnable) {
            ScoreLine(
                label = "mol_game_streak".getTranslation("Streak"),
                value = "$streakCount",
                points = streakCount * streakPoint,
            )
            if (answers.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // One 12 dp dot per answer, in the list's order, 4 dp apart in a single row.
                    answers.forEach { AnswerCell(it) }
                }
            }
        }
    }
}

@Composable
private fun ScoreLine(label: String, value: String, points: Int) {
    // The label takes the free width through weight, which pushes the value and the points to the
    // right edge; the points always carry a plus sign, so 0 reads "+0".
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = Theme.typography.MM.copy(color = Theme.colors.neutral.text01),
        )
        Text(text = value, style = Theme.typography.MM.copy(color = Theme.colors.neutral.text01))
        Spacer(Modifier.width(12.dp))
        Text(text = "+$points", style = Theme.typography.MB.copy(color = Theme.colors.base.interaction))
    }
}

/** One question: green when right, red when wrong, the streak colour in a streak, grey unplayed. */
@Composable
private fun AnswerCell(answer: SelectedAnswerTypeEnum) {
    // StreakAnswer is matched with is because it is a type with data, while the other answers are
    // single values. The when has no else branch, so it must cover every kind of answer.
    val color = when (answer) {
        SelectedAnswerTypeEnum.CorrectAnswer -> Theme.colors.support.support01
        SelectedAnswerTypeEnum.InCorrectAnswer -> Theme.colors.support.support04
        is SelectedAnswerTypeEnum.StreakAnswer -> Theme.colors.base.interaction
        SelectedAnswerTypeEnum.NOTHING -> Theme.colors.neutral.ui04
    }
    Box(Modifier.size(12.dp).background(color, CircleShape))
}

/**
 * The player's place in the game's leaderboard. A signed-in player who is no guest sees the rank
 * and the percentile and can open the ranking; others are asked to log in to get one.
 */
@Composable
fun RankCardView(
    gameType: String,
    isUserLoggedIn: Boolean,
    isGuestUser: Boolean,
    pctl: Int,
    userRank: Int,
    onRankClick: () -> Unit,
) {
    // ranked needs both the session login and a non-guest flag; the card is clickable only then,
    // and the other case shows the log-in texts without a tap.
    val ranked = isUserLoggedIn && !isGuestUser
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colors.elevation.elevation01, RoundedCornerShape(8.dp))
            .border(1.dp, Theme.colors.neutral.ui04, RoundedCornerShape(8.dp))
            .clickable(enabled = ranked, onClick = onRankClick)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (ranked) {
            Text(
                text = "rank_leaderboard".getTranslation("Rank"),
                style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02),
            )
            // A rank of 0 or less shows "-".
            Text(
                text = if (userRank > 0) "$userRank" else "-",
                style = Theme.typography.XL4B.copy(color = Theme.colors.neutral.text01),
            )
            // A pctl of 12 reads "Top 12%"; 0 or less hides the line.
            if (pctl > 0) {
                Text(
                    text = "Top $pctl%",
                    style = Theme.typography.MM.copy(color = Theme.colors.neutral.text02),
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = "view_all_leaderboards".getTranslation("View all leaderboards"),
                style = Theme.typography.MB.copy(color = Theme.colors.base.interaction),
            )
        } else {
            Text(
                text = "leaderboard_not_login_title".getTranslation("Challenge your friends"),
                style = Theme.typography.MB.copy(color = Theme.colors.neutral.text01),
                textAlign = TextAlign.Center,
            )
            Text(
                text = "leaderboard_not_login_content"
                    .getTranslation("Who’s got the best quiz knowledge? Log in and find out!"),
                style = Theme.typography.MM.copy(color = Theme.colors.neutral.text02),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The buttons under a result: log in or register for a guest, play again where [showPlayAgain],
 * and back to the quiz arena (the overview) for everyone.
 */
@Composable
fun BottomButtonLayout(
    gameType: String,
    showPlayAgain: Boolean,
    isGuest: Boolean,
    onGoToQuizArenaClick: (GameScreens) -> Unit,
    onPlayAgainClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The buttons stack in a fixed order: log in, play again, then the arena. Only the last
        // one is always present.
        if (isGuest) {
            Button(
                onClick = onLoginClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = Theme.colors.base.interaction),
            ) {
                ButtonTextSection(
                    "leaderboard_not_login_button_content".getTranslation("Log in or register"),
                    Theme.colors.neutral.text01,
                )
            }
        }
        if (showPlayAgain) {
            Button(
                onClick = onPlayAgainClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = Theme.colors.base.interaction),
            ) {
                ButtonTextSection("play_again".getTranslation("Play again"), Theme.colors.neutral.text01)
            }
        }
        // Always navigates to GameScreens.Overview, whoever the player is.
        OutlinedButton(
            onClick = { onGoToQuizArenaClick(GameScreens.Overview) },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
        ) {
            GoBackButtonText("go_to_quiz_arena".getTranslation("Go to Quiz Arena"), Theme.colors.base.interaction)
        }
    }
}

@Composable
fun RowScope.ButtonTextSection(text: String, color: Color) {
    // Button content is a RowScope, so the text can centre itself vertically in the button; bold
    // MB style for the filled buttons.
    Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterVertically),
        style = Theme.typography.MB.copy(color = color, fontWeight = FontWeight.Bold),
    )
}

@Composable
fun RowScope.GoBackButtonText(text: String, color: Color) {
    // The outlined button's text: MM style with the colour passed in, not bold.
    Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterVertically),
        style = Theme.typography.MM.copy(color = color),
    )
}

/** The confetti of a good result, played once from the game's Lottie file. */
@Composable
fun AnimatedConfetti(modifier: Modifier = Modifier, lottieUrl: String) {
    // composition.value stays null until the file at lottieUrl is loaded, and LottieAnimation
    // draws nothing meanwhile.
    val composition = rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))
    // iterations = 1 plays the animation once and stops on its last frame.
    val animation = animateLottieCompositionAsState(composition.value, iterations = 1)
    // Progress is passed as a lambda, so each frame is read inside LottieAnimation and
    // AnimatedConfetti itself does not recompose per frame.
    LottieAnimation(composition.value, { animation.progress }, modifier)
}

/**
 * Captures the screen once it is composed and hands the picture's Uri to [onCapture] (null when
 * the picture could not be stored), for the share sheet.
 */
@Composable
fun CaptureAndShareResult(onCapture: (Uri?) -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed on Unit, the capture runs once for each entry into composition; the caller lowers its
    // flag in onCapture, which takes this composable out again.
    DisposableEffect(Unit) {
        // drawToBitmap throws when the view has not been laid out, and runCatching turns that into
        // null.
        val bitmap = runCatching { view.rootView.drawToBitmap(Bitmap.Config.ARGB_8888) }.getOrNull()
        val uri = bitmap?.let {
            // insertImage writes the picture to the shared image store and returns its Uri as a
            // string, or null. A thrown error also becomes null here.
            runCatching {
                MediaStore.Images.Media.insertImage(context.contentResolver, it, "quiz-result", null)
            }.getOrNull()
        }
        // onCapture is called in every case, with null when either step failed, so the caller
        // always gets to lower its flag.
        onCapture(uri?.let(Uri::parse))
        // The capture holds nothing that needs releasing.
        onDispose { }
    }
}
