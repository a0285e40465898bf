/*
 * Holds four composable lambdas that draw parts of the quiz result screen with fixed arguments and
 * empty callbacks. These parts are the bottom buttons, the score card, the rank card and the whole
 * screen. The lambdas share no state and can be invoked in any order.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import androidx.compose.runtime.Composable
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract

// Composable content rendered with fixed sample values and no-op callbacks.
object ComposableSingletonsQuizScoreCardScreenKt {
    /**
     * The three positional arguments are an empty string and two false flags, and every click
     * callback does nothing.
     */
    internal val bottomButtonLayoutSample: @Composable () -> Unit = {
        BottomButtonLayout(
            "",
            false,
            false,
            onButtonClick = {},
            onPlayButtonClick = {},
            onGoBackLeagueClick = {},
        )
    }

    /**
     * The numbers are set independently. For example, percentage 50 is not derived from
     * correctAnswerNum 100, and dataList is empty.
     */
    internal val scoreCardViewSample: @Composable () -> Unit = {
        ScoreCardView(
            correctAnswerBG = "",
            percentage = 50.0f,
            sortedBy = 50,
            correctAnswerNum = 100,
            correctPoint = 5,
            inCorrectPoint = 1,
            isStreak = true,
            dataList = emptyList(),
            streakPoint = 3,
            timeLeft = 30,
            timeLeftPoints = 10,
        )
    }

    internal val rankCardViewSample: @Composable () -> Unit = {
        RankCardView(
            titleResponse = "",
            isQuizPlayed = true,
            isNightMode = false,
            timeLeft = 10,
            timeLeftPoints = 10,
            rankScreenAction = {},
        )
    }

    /**
     * This passes a default-constructed State, no app name, and five no-op callbacks in the
     * screen's positional parameter order.
     */
    internal val quizScoreCardScreenSample: @Composable () -> Unit = {
        QuizScoreCardScreen(
            state = MainViewModelContract.State(),
            appName = null,
            {},
            {},
            {},
            {},
            {},
        )
    }
}
