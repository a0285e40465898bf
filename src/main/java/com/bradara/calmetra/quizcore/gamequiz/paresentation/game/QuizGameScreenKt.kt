/*
 * Renders the quiz game screen in Compose. QuizGameContent reads a QuizContractor.State and the
 * QuizViewModel, then shows either a loader or the rank timer row, the current question with its
 * answers, an ad and the boosters. It also reacts to one-off effects by tracking, saving points
 * and navigating. QuestionAnswerContainer picks either a text-only list or an image card followed
 * by a two-column answer grid, and the grid fades in once QuestionContent reports its images
 * ready. QuestionRankTimer draws one cell per question, with a countdown ring on the current one
 * and overlays for time-up and streak points. exitQuitGame and exitContinueGame track the exit
 * modal choice and tell the view model how to leave.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImage
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import com.bradara.calmetra.quizcore.core.ui.utils.toPx
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.utils.withPointCopy
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.em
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
import com.bradara.calmetra.quizcore.overview.presentation.ObserverEffect
import com.bradara.calmetra.quizcore.white10

/**
 * Shows one question and its answers, with the layout chosen from the model's mediaType and
 * questionType. Taps are forwarded to onAnswerClick. The highlighted index is kept locally and is
 * cleared after each forwarded answer.
 */
@Composable
fun QuestionAnswerContainer(
    questionAnswerModel: QuestionAnswerModel,
    onAnswerClick: (String) -> Unit
) {

    // Resolved against the current ViewModelStoreOwner, so it is the same QuizViewModel instance
    // that other hiltViewModel lookups on that owner receive. Composing with no owner throws with
    // this message.
    val viewModel: QuizViewModel = hiltViewModel(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
    val answerList = questionAnswerModel.answerList
    // -1 means no answer is selected
    val selectedAnswerIndex = remember { mutableStateOf(-1) }

    // Collected as Compose state, so a newly published URL list recomposes this container and
    // restarts the preload effect below.
    val imageUrls by viewModel.imageUrls.collectAsState()
    val showOptions by viewModel.isOptionVisible.collectAsState()
    val context = LocalContext.current
    // Set to true by QuestionContent's onOptionVisible, and it gates the answer grid below. It is
    // remembered without a key, so once true it stays true while this container stays in
    // composition, including across later questions.
    val isImageReady = remember { mutableStateOf(false) }


    // Keyed on the URL list, so the effect restarts each time the view model publishes a different
    // list. An empty list triggers no preload.
    LaunchedEffect(imageUrls) {
        if (imageUrls.isNotEmpty()) {
            viewModel.preloadImages(context)
        }
    }

    // Text-only layout, taken when mediaType is blank and questionType is QuestionAnswerType.NULL.
    // Every other question goes to the card-and-grid branch below.
    if (questionAnswerModel.mediaType == "" && questionAnswerModel.questionType == QuestionAnswerType.NULL) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 16.dp)
        ) {
            Text(
                text = questionAnswerModel.question,
                modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
                style = Theme.typography.LB.copy(
                    color = Theme.colors.neutral.text01,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            )
            // Answers render in list order, and the position is the selection key, so two answers
            // with equal text still highlight separately.
            answerList.forEachIndexed { index, answer ->
                AnswerItem(
                    answerPair = answer,
                    onAnswerClick = {
                        onAnswerClick(it)
                        selectedAnswerIndex.value = -1
                    },
                    isSelected = selectedAnswerIndex.value == index,
                    onSelected = {
                        selectedAnswerIndex.value = index
                    }
                )
            }
        }
    } else {

        // Media layout: the question card comes first, and the answers appear only after the card
        // reports its images ready.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 16.dp),
        ) {
            // onImageReady goes to the view model, while onOptionVisible drives the local flag
            // that reveals the grid. QuestionContent fires both together.
            QuestionContent(questionAnswerModel, onImageReady = { isReady ->
                viewModel.onMediaReady(isReady)

            }, onOptionVisible = { shouldShow ->
                isImageReady.value = shouldShow
            })

            // Fades between nothing and the grid when isImageReady changes. While it is false no
            // answer is composed, so nothing can be tapped before an image loads or the image list
            // is found empty.
            Crossfade(
                targetState = isImageReady.value,
                label = ""
            ) { show ->
                if (show) {
                    // The box has a fixed height of 150dp, so with two columns any rows that do
                    // not fit scroll inside the grid instead of growing the screen.
                    Box(
                        modifier = Modifier
                            .height(150.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                    ) {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Uses the same click rule as the text layout: the answer string is
                            // forwarded first, then the highlight is reset to -1. The trailing
                            // lambda marks this index as selected.
                            items(answerList.size) { index ->
                                AnswerItemHorizontal(
                                    answerList[index],
                                    {
                                        onAnswerClick(it)
                                        selectedAnswerIndex.value = -1
                                    },
                                    index == selectedAnswerIndex.value
                                ) {
                                    selectedAnswerIndex.value = index
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A card of fixed height 192dp with the question text on top and its images below. When an image
 * is ready it calls both callbacks back to back, always passing true.
 */
@Composable
fun QuestionContent(
    questionAnswerModel: QuestionAnswerModel,
    onImageReady: (Boolean) -> Unit,
    onOptionVisible: (Boolean) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(192.dp),
        shape = RoundedCornerShape(14.dp)
    ) {


        Column(modifier = Modifier.fillMaxSize()) {
            QuizReuseableNormalText(
                text = questionAnswerModel.question,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally),
                textStyle = MaterialTheme.typography.titleMedium
            )
            // The lambda may run once for each image that finishes loading, or once right away
            // when the URL list is empty. Both callbacks can therefore fire more than once per
            // question.
            LazyCircularImagesWithPlaceholder(
                questionAnswerModel.questionMediaUrls, modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.CenterHorizontally),
                onImageReady = {
                    onImageReady(true)
                    onOptionVisible(true)
                }
            )
        }
    }

}

/** The question's text, in the given style. */
@Composable
fun QuizReuseableNormalText(text: String, modifier: Modifier = Modifier, textStyle: TextStyle) {
    Text(text = text, modifier = modifier, style = textStyle)
}

/**
 * The question's images in a row of circles. [onImageReady] is called when an image has loaded,
 * or at once when there is none.
 */
@Composable
fun LazyCircularImagesWithPlaceholder(urls: List<String>, modifier: Modifier = Modifier, onImageReady: () -> Unit) {
    // This is a conditional effect keyed on Unit. It runs when the list is empty on entering
    // composition, and again if the list becomes empty after having had items, because leaving the
    // if drops the effect.
    if (urls.isEmpty()) LaunchedEffect(Unit) { onImageReady() }
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each URL gets an 88dp cropped circle. Every successful load calls onImageReady, so a
        // question with three images can report ready three times.
        items(urls.size) { index ->
            AsyncCacheImage(
                modifier = Modifier.size(88.dp).clip(CircleShape),
                data = urls[index],
                contentDescription = "Circular Image",
                contentScale = ContentScale.Crop,
                onSuccess = onImageReady,
            )
        }
    }
}




/**
 * One question's cell in the rank row: the countdown ring for the current question, else the
 * question's answer state.
 */
@Composable
private fun questionRankTimerItem(
    attemptAnswer: List<SelectedAnswerTypeEnum>,
    currentIndex: Int,
    timerProgress: Float,
    timeSelected: Int,
    targetStreakValue: Int,
    index: Int,
) {
    // Each cell is at least 40dp wide, which matches the 40dp ring, so the countdown cell and the
    // answer cells share one width.
    Box(
        modifier = Modifier
            .widthIn(min = 40.dp)
            .padding(top = 2.dp, bottom = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the current question's cell shows the countdown. Every other index falls through to
        // ItemAnswerState.
        if (index == currentIndex) {
            // These values are resolved during composition and captured by the drawBehind lambda,
            // which runs later at draw time.
            val borderWidthPx = 2.dp.toPx()
            val borderColor = Theme.colors.custom().quizTimerBorderColor
            val warningColor = Theme.colors.support.support04
            val trackColor = Theme.colors.neutral.ui06.copy(alpha = 0.25f)
            Text(
                text = timeSelected.toString(),
                modifier = Modifier
                    .padding(start = 2.dp, end = 2.dp)
                    .drawBehind {
                        // A faint full circle starts at 12 o'clock. The colored arc on top sweeps
                        // clockwise by timerProgress of a turn, so 0.25 gives a 90 degree arc
                        // ending at 3 o'clock. Both arcs fill the 40dp square set by size further
                        // down the chain.
                        drawArc(color = trackColor, startAngle = -90f, sweepAngle = 360f, useCenter = false, style = Stroke(width = borderWidthPx))
                        // remaining time, warning color under 4
                        drawArc(
                            color = if (timeSelected < 4) warningColor else borderColor,
                            startAngle = -90f,
                            sweepAngle = timerProgress * 360f,
                            useCenter = false,
                            style = Stroke(width = borderWidthPx)
                        )
                    }
                    .size(size = 40.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                style = Theme.typography.MM.copy(
                    color = Theme.colors.neutral.text01,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                ),
            )
        } else {
            // getOrNull passes null for questions with no recorded answer yet, for example index 5
            // when attemptAnswer holds three entries.
            ItemAnswerState(attemptAnswer.getOrNull(index), index, attemptAnswer, targetStreakValue)
        }
    }
}

/**
 * The top bar holds a scrolling row of per-question cells next to the running total, with overlays
 * for time-up and streak. Arguments are passed on by position: previousRankSize becomes the ring's
 * fill fraction, previousRankIndex the number shown in the ring, and lastClearedScore the value
 * given to the cell as targetStreakValue.
 */
@Composable
fun QuestionRankTimer(
    isTimeUp: Boolean,
    showStreak: Boolean,
    size: Int,
    currentIndex: Int,
    previousRankSize: Float,
    previousRankIndex: Int,
    lastClearedScore: Int,
    currentScore: Int,
    quizStreakCurrentPoints: Int,
    attemptAnswer: List<SelectedAnswerTypeEnum>
) {

    // Either overlay blurs the row underneath so the overlay content stands out.
    val isBlurred = isTimeUp || showStreak

    // The outer Box stacks its children in order: the row, then the optional streak background,
    // then the overlay box, which is drawn on top of both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .heightIn(min = 64.dp)
            .animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(start = 14.dp, end = 16.dp)
                .fillMaxWidth()
                .blur(if (isBlurred) 5.dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Kept here so the effect below can scroll the row to the current question.
            val state = rememberLazyListState()

            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .weight(1f), state = state
            ) {

                // One cell is drawn per question, with size as the question count, while
                // attemptAnswer may hold fewer entries than that.
                items(size) { index ->
                    questionRankTimerItem(
                        attemptAnswer,
                        currentIndex,
                        previousRankSize,
                        previousRankIndex,
                        lastClearedScore,
                        index
                    )
                }

            }
            // Restarts on each page change. From index 8 on, the row jumps so the current cell is
            // the first visible item, so currentIndex 9 calls scrollToItem(9). Indexes 0 to 7
            // leave the scroll position alone.
            LaunchedEffect(currentIndex) {
                if (currentIndex > 7) {
                    state.scrollToItem(currentIndex)
                }
            }

            // Fixed total column at the row's end. The LazyRow takes the remaining width through
            // weight(1f).
            Box(
                Modifier
                    .drawBehind {
                        // vertical divider on the left edge
                        drawLine(
                            color = white10,
                            start = Offset(0f, 0f),
                            end = Offset(0f, this.size.height),
                            strokeWidth = 1.5f
                        )
                    }
            ) {

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.padding(start = 15.dp)
                ) {
                    Text(
                        text = "total".getTranslation("Total"),
                        style = Theme.typography.XSR.copy(
                            fontSize = 12.sp,
                            color = Theme.colors.neutral.text02
                        )
                    )
                    Text(
                        text = withPointCopy(currentScore),
                        modifier = Modifier.padding(vertical = 6.dp),
                        style = Theme.typography.MB.copy(color = Theme.colors.data.data01)
                    )
                }

            }

        }

        // Background for the streak overlay, with a different drawable chosen when
        // CoreModule.isUWCLGame() is true.
        val gameStreakOverviewBg = if (!CoreModule.isUWCLGame()) {
            LocalParams.current.drawables.gameStreakOverviewBg
        } else {
            LocalParams.current.drawables.gameStreakBg
        }
        // A resource id of 0 is treated as having no drawable, so painterResource is only called
        // with a non-zero id. The image also appears only while the streak overlay is active.
        if (gameStreakOverviewBg != 0 && showStreak) {
            Image(
                painter = painterResource(gameStreakOverviewBg),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Overlay layer covering the row. While either overlay is on, it is painted with
        // elevation01HighContrast behind its content.
        Box(
            Modifier
                .fillMaxSize()
                .heightIn(min = 64.dp)

                .then(
                    if (isBlurred) Modifier.background(
                        Theme.colors.elevation.elevation01HighContrast, shape = RectangleShape
                    ) else Modifier
                )
            , contentAlignment = Alignment.Center

        ) {
            // The time-up message is translated text for most games, and a drawable when
            // CoreModule.isUWCLGame() is true.
            if (isTimeUp) {
                if (!CoreModule.isUWCLGame()) {
                    Text(
                        text = "time_s_up".getTranslation("TIME\u2019S UP!"),
                        style = Theme.typography.XLR.copy(
                            Theme.colors.custom().quizTimesUpTextColor,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = LocalParams.current.competitionFontCondensed,
                            textAlign = TextAlign.Center
                        )
                    )
                } else {
                    Image(
                        painter = painterResource(
                            LocalParams.current.drawables.quizTimeUpText
                        ),
                        modifier = Modifier,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // isTimeUp and showStreak can both be true. In that case both are centered in this
            // same Box, one over the other.
            if (showStreak) {
                StreakPoint("+" + withPointCopy(quizStreakCurrentPoints))
            }

        }
    }

}


// Content of the quiz game screen, laid out inside the scaffold padding.
@Composable
internal fun QuizGameContent(
    model: QuizViewModel, track: Track?, bundle: Bundle?, mainViewModel: MainViewModel,
    onIntentAction: (String) -> Unit, onNavigateAction: (GameScreens) -> Unit,
    trackScreen: MutableState<Boolean>, state: QuizContractor.State, paddingValues: PaddingValues
) {
    // Handles effects emitted by model.effect: completion, question tracking, exit, and one effect
    // that is ignored.
    ObserverEffect(model.effect, { effect ->
        when (effect) {
            is QuizContractor.Effect.OnGameCompleted -> {
                // On completion, the order is: track the event, save the scored card, save the
                // per-question and streak points through mainViewModel, then build the result
                // route and hand it to onIntentAction.
                track?.trackCTA(Event.GenerateQuizCompleted(""), bundle)
                mainViewModel.saveAnonymousUserGameDetails(effect.scoredCard)
                mainViewModel.saveQuizPoints(effect.perQuestionPoint, effect.streakPoint)
                val quizInfo = effect.gameData
                // The route is built from the attempt id and the game day id, with "0" used when
                // gameData or its gamedayId is null. For example, attemptId 42 with gamedayId 7
                // gives createRoute("42", "7").
                val route = GameScreens.QuizResult.createRoute(
                    effect.attemptId.toString(),
                    quizInfo?.gamedayId?.toString() ?: "0"
                )
                onIntentAction(route)

            }

            // This effect needs no action on this screen.
            QuizContractor.Effect.TotalAttemptExt -> {
            }

            is QuizContractor.Effect.TrackQuestion -> {
                // Only raises a flag here. The block below sends the screen event during
                // composition.
                trackScreen.value = true

            }

            QuizContractor.Effect.ExitFromGame -> {
                onNavigateAction(GameScreens.Overview)
            }
        }
    })

    // Sends TrackScreenEvent once per raised flag. The flag is cleared in the same pass, so a
    // later recomposition does not repeat the event until the next TrackQuestion effect.
    if (trackScreen.value) {
        TrackScreenEvent(bundle)
        trackScreen.value = false
    }

    // While gameAboutToStart is true, the whole content is blurred by 10dp.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)
        .background(Theme.colors.elevation.background, RectangleShape)
        .blur(radius = if (state.gameAboutToStart) 10.dp else 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Takes all the height left after the booster bar, which keeps the boosters at the bottom.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // Only the loader is shown until the first question is ready.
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
                        // Keyed by page number, so the sponsor strip is recreated with fresh state
                        // for each question page. With no bundle it is left out.
                        key(state.pageNo) {
                            HorizontalSponsorStrip(bundle = bundle)
                        }
                    }
                // The question area renders only while the quiz is running and a current question
                // exists. Otherwise the scroll column holds at most the sponsor strip.
                if (!state.isQuizCompleted) {
                    // Arguments map by position: pageNo is the current index, progressProcess the
                    // ring fraction, countdownValue the seconds shown, targetStreakValue the
                    // streak target, totalEarnedPoint the total, and streakPoint the streak bonus.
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


                        // Taps are ignored once isAnswerSelected is set, so a second tap on the
                        // same question never reaches onAnswerSelected.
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

        // Boosters show only when the view model reports them available. A pick made after an
        // answer is chosen is neither tracked nor applied.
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
 * Handles the quit choice in the exit modal. It tracks the choice when track is non-null, then
 * settles the unfinished quiz with EXIT_FROM_APP in every case.
 */
internal fun exitQuitGame(
    track: Track?,
    exitModalTrackingKey: TypeTrackingKey,
    bundle: Bundle?,
    modelAlt: QuizViewModel
) {
    track?.trackCTA(Event.ExitModalQuitQuiz(exitModalTrackingKey), bundle)
    modelAlt.settleUnFinishedQuiz(SettleQuizStateTypeEnum.EXIT_FROM_APP)
}

/**
 * Handles the continue choice. Tracking happens only when trackEnable is true and track is
 * non-null, and manageExitFromGameScreen(false) is called on the view model in every case.
 */
internal fun exitContinueGame(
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


/**
 * Streak badge showing the translated streak label and the given points, styled per game through
 * CoreModule checks.
 */
@Composable
fun StreakPoint(streakPoint: String) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The background drawable is drawn only for games that match none of the three checks.
        // Those three get no badge background here.
        if (!CoreModule.isUCLGame() && !CoreModule.isWeuroGame() && !CoreModule.isUWCLGame()) {
            Image(
                painter = painterResource(id = LocalParams.current.drawables.gameStreakBg),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }

        // isEuroGame gets 8dp above and below, and every other game gets 6dp on top and 8dp below.
        // All games get 8dp on both sides.
        Row(
            modifier = Modifier
                .then(if (CoreModule.isEuroGame()) Modifier.padding(vertical = 8.dp) else Modifier.padding(
                    top = 6.dp, bottom = 8.dp
                ))
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checks run in order, so isEuroGame wins if more than one is true: 20sp for Euro,
            // 32sp for UCL, and 24sp otherwise.
            val textSize = when {
                CoreModule.isEuroGame() -> 20
                CoreModule.isUCLGame() -> 32
                else -> 24
            }.sp

            // Bold only when isWeuroGame is true, and normal weight for every other game.
            val fontWeight = if (CoreModule.isWeuroGame()) {
                FontWeight.Bold
            } else FontWeight.Normal

            // Both texts share one style. Its lineHeight is half the font size, which packs the
            // line box tightly inside the badge.
            if (!CoreModule.isUWCLGame()) {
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
                // When isUWCLGame is true, the quizStreakText drawable is shown in place of both
                // texts.
                Image(
                    painter = painterResource(LocalParams.current.drawables.quizStreakText),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }

        }

    }

}
