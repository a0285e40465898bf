package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.observeLifecycleEvents
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.CommonDialog
import com.bradara.calmetra.quizcore.core.ui.common.TopAppToolbar
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.overview.presentation.QuizUserAlreadyPlayedScreen
import com.bradara.calmetra.quizcore.overview.presentation.toQuizCardItemTypeEnum
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@ExperimentalMaterialApi
@Composable
internal fun QuizGameScreen(
    mainViewModel: MainViewModel,
    onNavigate: (GameScreens) -> Unit = {},
    onOpenUrl: (String) -> Unit = {},
    backPressedState: MutableState<Boolean>? = null,
) {
    val track = LocalTracking.current
    val quizViewModel: QuizViewModel = hiltViewModel()
    quizViewModel.observeLifecycleEvents(LocalLifecycleOwner.current.lifecycle)
    val uiState = quizViewModel.uiState

    val typeTrackingKey = remember(uiState.gameType, uiState.gaTitle) {
        uiState.gameType.toQuizCardItemTypeEnum(uiState.gaTitle)
    }
    val effectState = remember { mutableStateOf(false) }

    // Recomputed only when page, attempt, game type or GA title change. The page number is sent
    // 1-based, so pageNo 0 is reported as "1".
    val bundle: Bundle? = remember(uiState.pageNo, uiState.attemptId, uiState.gameType, uiState.gaTitle) {
        track?.getScreenParams(
            "/quiz-gameplay-" + uiState.gameType,
            mapOf(
                "{quizId}" to uiState.gameId,
                "{page_no}" to (uiState.pageNo + 1).toString(),
                "{GA_PageTitle}" to uiState.gaPageTitle,
                "{GA_PageName}" to uiState.gaPageName,
            )
        )
    }

    // A back press reported by the host toggles the exit dialog once
    if (backPressedState != null && backPressedState.value) {
        // Same toggle as the system back press and the close icon: a press opens the exit dialog,
        // or closes it if it is already open.
        quizViewModel.manageExitFromGameScreen(!uiState.openExitGameDialog)
        // Cleared right away so a later recomposition does not toggle the dialog again for the
        // same press.
        backPressedState.value = false
    }

    // Intercepts system back so it toggles the exit dialog instead of leaving the game directly.
    BackHandler {
        quizViewModel.manageExitFromGameScreen(!uiState.openExitGameDialog)
    }

    Scaffold(
        topBar = {
            TopAppToolbar(
                title = {
                    Text(
                        text = uiState.gameTitle,
                        fontSize = 17.sp,
                        style = Theme.typography.MM.copy(
                            color = Theme.colors.neutral.text01,
                            fontSize = 17.sp,
                        ),
                    )
                },
                navigationIcon = {},
                actions = {
                    IconButton(
                        onClick = {
                            if (NetworkStatusTracker.isInternetAvailable.value) {
                                // The close icon does nothing while offline.
                                quizViewModel.manageExitFromGameScreen(!uiState.openExitGameDialog)
                            }
                        }
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        QuizGameContent(
            paddingValues = paddingValues,
            model = quizViewModel,
            track = track,
            bundle = bundle,
            mainViewModel = mainViewModel,
            onIntentAction = onOpenUrl,
            onNavigateAction = onNavigate,
            trackScreen = effectState,
            state = uiState,
        )
    }

    val exitTitle = "exit_game_title".getTranslation("Exit quiz?")
    val exitSubTitle = "exit_game_sub_title".getTranslation("If you restart, you\u2019ll jump straight to the next question.")
    // Both callbacks only close the dialog; neither leaves the game.
    ExitGameScreen(
        exitTitle,
        exitSubTitle,
        uiState.openExitGameDialog,
        {
            quizViewModel.manageExitFromGameScreen(false)
        },
        { _ ->
            quizViewModel.manageExitFromGameScreen(false)
        },
    )

    // Dismissing the countdown dialog skips the start timer, the same as tapping to skip, but
    // without the TapToSkip event.
    CommonDialog(
        Modifier.fillMaxSize(),
        false,
        isVisible = uiState.gameAboutToStart,
        onDismiss = { quizViewModel.skipStartGameTimer() },
    ) {
        GameStartTimer(uiState.gameAboutToStartTimer) {
            // Tracked before skipping, with the current screen bundle.
            track?.trackCTA(Event.TapToSkip, bundle)
            quizViewModel.skipStartGameTimer()
        }
    }

    // Runs during composition, so the skipped-difficulty event is sent on each recomposition while
    // onSkipTrack is true. The flag true marks the default difficulty as skipped, not chosen.
    if (uiState.onSkipTrack && track != null) {
        track.trackCTA(
            Event.QuizzerAnalyticsGenerateDifficultyQuiz(
                " ${Difficulty.fromPoints(uiState.defaultDifficulty)?.value}",
                true
            ),
            bundle
        )
    }

    // The empty dismiss handler keeps this dialog open until a difficulty is picked or skipped.
    CommonDialog(
        Modifier.fillMaxSize(),
        false,
        isVisible = uiState.showQuizDifficulty,
        onDismiss = {},
    ) {
        QuizDifficultyCardScreen(
            selectedId = uiState.defaultDifficulty,
            onDifficultySelected = { points ->
                track?.trackCTA(
                    Event.QuizzerAnalyticsGenerateDifficultyQuiz(
                        Difficulty.fromPoints(points)?.value.toString(),
                        false
                    ),
                    bundle
                )
                quizViewModel.skipDifficultyTimer(points)
            },
            onSkip = {
                track?.trackCTA(
                    Event.QuizzerAnalyticsGenerateDifficultyQuiz(
                        " ${Difficulty.fromPoints(uiState.defaultDifficulty)?.value}",
                        true
                    ),
                    bundle
                )
                quizViewModel.skipDifficultyTimer()
            },
            countdownValue = uiState.quizDifficultyTimer,
            quizDifficultyLevel = uiState.difficultyLevels,
        )
    }

    // From the already-played screen the only way on is the Overview screen.
    QuizUserAlreadyPlayedScreen(uiState.gameAttemptExt, { onNavigate(GameScreens.Overview) })
}
