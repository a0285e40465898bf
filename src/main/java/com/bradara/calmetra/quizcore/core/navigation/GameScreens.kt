/*
 * Defines the app's navigation destinations as singleton screens, each exposing in name its base
 * path plus argument placeholders. Screens with arguments offer createRoute, which puts real
 * values into those placeholders. The two game screens carry their settings outside the route
 * instead: createRoute stores a GameData in a shared companion slot and returns the bare route, so
 * the destination reads activeGameData after that call.
 */
package com.bradara.calmetra.quizcore.core.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel

sealed class GameScreens(
    private val route: String,
    val index: Int? = null,
    val navArguments: List<NamedNavArgument> = emptyList(),
) {
    /**
     * Built once per object in the base constructor by appendArguments; these arguments have no
     * default, so all go into the path, e.g. QuizResult gets
     * "/quiz/quiz_result/{attemptId}/{gameDayId}".
     */
    val name: String = appendArguments(route, navArguments)

    data object Splash : GameScreens("/splash")

    data object Overview : GameScreens("/landing")

    data object MOLGameScreen : GameScreens("/game/mol_game_screen") {
        fun createRoute(
            gameTitle: String,
            gameId: String,
            gameType: String,
            gaTitle: String,
            isMediaQuiz: Boolean,
            isDifficultyTimer: Boolean,
            difficultyLevels: List<DifficultyLevel>,
            defaultDifficulty: Int,
            difficultyTimer: Int,
            gaPageTitle: String,
            gaPageName: String,
            gaPageSubType: String,
        ): String {
            // The settings do not travel in the route; they overwrite the shared slot, and the
            // returned name is just "/game/mol_game_screen".
            _activeGameData = GameData(
                gameTitle = gameTitle,
                gameId = gameId,
                gameType = gameType,
                gaTitle = gaTitle,
                isMediaQuiz = isMediaQuiz,
                isDifficultyTimer = isDifficultyTimer,
                difficultyLevels = difficultyLevels,
                defaultDifficulty = defaultDifficulty,
                difficultyTimer = difficultyTimer,
                gaPageTitle = gaPageTitle,
                gaPageName = gaPageName,
                gaPageSubType = gaPageSubType,
            )
            return name
        }
    }

    data object MOLGameResultScreen : GameScreens(
        route = "/game/mol_game_screen/mol_result_screen",
        navArguments =
            listOf(
                navArgument(argument_attempt_id) { type = NavType.StringType },
            ),
    ) {
        // Swaps the "{attemptId}" placeholder for the value, so "abc" gives
        // "/game/mol_game_screen/mol_result_screen/abc".
        fun createRoute(attemptId: String) = name.replace("{${navArguments[0].name}}", attemptId)
    }

    data object QuizGame : GameScreens("/quiz") {
        fun createRoute(
            gameTitle: String,
            gameId: String,
            gameType: String,
            gaTitle: String,
            isMediaQuiz: Boolean,
            isDifficultyTimer: Boolean,
            difficultyLevels: List<DifficultyLevel>,
            defaultDifficulty: Int,
            difficultyTimer: Int,
            gaPageTitle: String,
            gaPageName: String,
            gaPageSubType: String,
        ): String {
            // Both game screens write the same slot, so whichever createRoute ran last decides
            // what activeGameData holds; the route returned here is "/quiz".
            _activeGameData = GameData(
                gameTitle = gameTitle,
                gameId = gameId,
                gameType = gameType,
                gaTitle = gaTitle,
                isMediaQuiz = isMediaQuiz,
                isDifficultyTimer = isDifficultyTimer,
                difficultyLevels = difficultyLevels,
                defaultDifficulty = defaultDifficulty,
                difficultyTimer = difficultyTimer,
                gaPageTitle = gaPageTitle,
                gaPageName = gaPageName,
                gaPageSubType = gaPageSubType,
            )
            return name
        }
    }

    data object QuizResult : GameScreens(
        route = "/quiz/quiz_result",
        navArguments =
            listOf(
                navArgument(argument_attempt_id) {
                    type = NavType.StringType
                },
                navArgument(argument_game_day_id) {
                    type = NavType.StringType
                },
            ),
    ) {
        // Placeholders are filled by index in declaration order, attempt first and game day
        // second.
        fun createRoute(
            attemptId: String,
            gameDayId: String,
        ) =
            name
                .replace("{${navArguments[0].name}}", attemptId)
                .replace("{${navArguments[1].name}}", gameDayId)
    }

    data object QuizLeaderBoardRanking : GameScreens(
        route = "/landing/leaderboard/ranks",
        navArguments =
            listOf(
                navArgument(argument_quiz_id) {
                    type = NavType.StringType
                },
            ),
    ) {
        // Replaces "{quizId}", e.g. "q7" yields "/landing/leaderboard/ranks/q7".
        fun createRoute(quizId: String) = name.replace("{${navArguments[0].name}}", quizId)
    }

    data object QuizBaseLeaderBoard : GameScreens("/landing/leaderboard")

    data object SponsorWebViewScreen : GameScreens("/game/sponsor_webview")

    /**
     * These const key strings name both the navigation arguments and the placeholders
     * appendArguments builds from them.
     */
    companion object {
        const val argument_quiz_id = "quizId"
        const val argument_attempt_id = "attemptId"
        const val argument_game_day_id = "gameDayId"
        const val argument_game_id = "gameId"
        const val argument_gameType = "gameType"

        /**
         * Holds a default GameData until a game screen's createRoute runs; only those two methods
         * write it, and other code reads it through activeGameData.
         */
        private var _activeGameData: GameData = GameData()
        val activeGameData: GameData
            get() = _activeGameData
    }
}
