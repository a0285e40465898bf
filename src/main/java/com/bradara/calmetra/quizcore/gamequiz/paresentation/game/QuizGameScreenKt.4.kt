package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.screens.BottomAdView
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.screens.LoadingScreen
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizStateTypeEnum
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.overview.presentation.ObserverEffect
import com.bradara.calmetra.quizcore.white10
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

// Content of the quiz game screen, laid out inside the scaffold padding.
@Composable
internal fun QuizGameContent(
    model: QuizViewModel, track: Track?, bundle: Bundle?, mainViewModel: MainViewModel,
    onIntentAction: (String) -> Unit, onNavigateAction: (GameScreens) -> Unit,
    trackScreen: MutableState<Boolean>, state: QuizContractor.State, paddingValues: PaddingValues
) {
    // Effects are one-off events, handled here rather than read from state so that each one acts
    // only once.
    ObserverEffect(model.effect, { effect ->
        when (effect) {
            is QuizContractor.Effect.OnGameCompleted -> {
                track?.trackCTA(Event.GenerateQuizCompleted(""), bundle)
                mainViewModel.saveAnonymousUserGameDetails(effect.scoredCard)
                mainViewModel.saveQuizPoints(effect.perQuestionPoint, effect.streakPoint)
                val quizInfo = effect.gameData
                // If gameData or its gamedayId is null, the route gets "0" as the gameday, so the
                // result route is always built.
                val route = GameScreens.QuizResult.createRoute(
                    effect.attemptId.toString(),
                    quizInfo?.gamedayId?.toString() ?: "0"
                )
                onIntentAction(route)

            }

            QuizContractor.Effect.TotalAttemptExt -> {
            }

            is QuizContractor.Effect.TrackQuestion -> {
                // This only raises a flag. The screen event itself is sent during composition
                // below.
                trackScreen.value = true

            }

            QuizContractor.Effect.ExitFromGame -> {
                onNavigateAction(GameScreens.Overview)
            }
        }
    })

    // The flag is cleared in the same pass that sends the event, so each TrackQuestion effect
    // tracks the screen once. The next recomposition sees false.
    if (trackScreen.value) {
        TrackScreenEvent(bundle)
        trackScreen.value = false
    }

    // The whole content is blurred by 10dp while the game is about to start, and is shown sharp
    // otherwise.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)
        .background(Theme.colors.elevation.background, RectangleShape)
        .blur(radius = if (state.gameAboutToStart) 10.dp else 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The weight makes this area take the leftover height, so the booster view below stays at
        // the bottom at its own height.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            if (model.uiState.showFirstQuestionLoader) {
                LoadingScreen(isLoading = true)
            } else {
                Column(modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(1f)
                    .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (bundle != null) {
                        // Keying on the page number rebuilds the sponsor strip for each question,
                        // dropping anything it remembered for the previous page.
                        key(state.pageNo) {
                            HorizontalSponsorStrip(bundle = bundle)
                        }
                    }
                // Nothing is drawn here once the quiz is completed or while there is no current
                // question.
                if (!state.isQuizCompleted) {
                    state.currentQuestion?.let { ques ->
                        QuestionRankTimer(
                            state.isTimeUp,
                            state.gotStreakPoint,
                            state.totalQuestionCount,
                            state.pageNo,
                            state.progressProcess,
                            state.countdownValue,
                            state.targetStreakValue,
                            state.totalEarnedPoint,
                            state.streakPoint,
                            state.attemptAnswer
                        )


                        Divider(
                            color = white10,
                        )
                        Spacer(Modifier.height(16.dp))


                        QuestionAnswerContainer(ques, onAnswerClick = { answer ->
                            if (!state.isAnswerSelected) {
                                model.onAnswerSelected(answer)
                            }
                        })

                        Spacer(Modifier.weight(1f))
                        BottomAdView(modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(86.dp))
                    }

                }

                }
            }

        }

        if (model.uiState.isBoosterAvailable) {
            BoosterView(state.boosterList, Modifier.fillMaxWidth(1f), onBoosterSelect = { boosterModel ->
                if (!state.isAnswerSelected) {
                    track?.trackCTA(Event.Booster(boosterModel.boosterType.trackingKey), bundle)
                    model.onBoosterSelect(boosterModel.boosterType)
                }
            })
        }
    }
}


/**
 * The quit choice is tracked before the unfinished quiz is settled as EXIT_FROM_APP.
 */
private fun exitQuitGame(
    track: Track?,
    exitModalTrackingKey: TypeTrackingKey,
    bundle: Bundle?,
    modelAlt: QuizViewModel
) {
    track?.trackCTA(Event.ExitModalQuitQuiz(exitModalTrackingKey), bundle)
    modelAlt.settleUnFinishedQuiz(SettleQuizStateTypeEnum.EXIT_FROM_APP)
}

/**
 * Tracking happens only when trackEnable is true. The exit handling runs either way.
 */
private fun exitContinueGame(
    track: Track?,
    exitModalTrackingKey: TypeTrackingKey,
    bundle: Bundle?,
    modelAlt: QuizViewModel,
    trackEnable: Boolean
) {
    if (trackEnable) {
        track?.trackCTA(
            Event.ExitModalContinueQuiz(exitModalTrackingKey), bundle
        )
    }
    modelAlt.manageExitFromGameScreen(false)
}


@Composable
fun StreakPoint(streakPoint: String) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The streak background image is drawn only for games other than UCL, WEURO and UWCL.
        if (!CoreModule.isUCLGame() && !CoreModule.isWeuroGame() && !CoreModule.isUWCLGame()) {
            Image(
                painter = painterResource(id = LocalParams.current.drawables.gameStreakBg),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }

        Row(
            modifier = Modifier
                .then(if (CoreModule.isEuroGame()) Modifier.padding(vertical = 8.dp) else Modifier.padding(
                    top = 6.dp, bottom = 8.dp
                ))
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Euro is checked first, so it gets 20sp even if another check would also match. UCL
            // gets 32sp, and everything else 24sp.
            val textSize = when {
                CoreModule.isEuroGame() -> 20
                CoreModule.isUCLGame() -> 32
                else -> 24
            }.sp

            val fontWeight = if (CoreModule.isWeuroGame()) {
                FontWeight.Bold
            } else FontWeight.Normal

            // UWCL shows a drawable in place of the translated label and the point value, so
            // streakPoint is not displayed there.
            if (!CoreModule.isUWCLGame()) {
                // A line height of 0.5em is half the font size, for example 12sp at 24sp, which
                // keeps the row tight around the text.
                Text(
                    text = "quiz_streak_text".getTranslation("STREAK!"),
                    modifier = Modifier.padding(start = 8.dp),
                    style = Theme.typography.XL2R.copy(
                        color = Theme.colors.neutral.text04,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                        fontFamily = LocalParams.current.competitionFontCondensed,
                        textAlign = TextAlign.Center,
                        lineHeight = 0.5.em,
                        platformStyle = PlatformTextStyle()
                    ),
                )

                Text(
                    text = streakPoint,
                    modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                    style = Theme.typography.XL2R.copy(
                        color = Theme.colors.data.data01,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                        fontFamily = LocalParams.current.competitionFontCondensed,
                        textAlign = TextAlign.Center,
                        lineHeight = 0.5.em,
                        platformStyle = PlatformTextStyle()
                    ),
                )
            } else {
                Image(
                    painter = painterResource(LocalParams.current.drawables.quizStreakText),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }

        }

    }

}
