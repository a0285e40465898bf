/*
 * Turns a deep link string, given directly or read from a Bundle, into DeeplinkData by splitting
 * it on slashes. That data is then mapped to a navigation route string. The route segment chooses
 * between game screens, a leaderboard ranking, or the overview fallback, and the last path segment
 * is passed on to the chosen route.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import android.os.Bundle
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.quizcore.overview.presentation.GameTypeEnum

/**
 * For "a/b/c/d/app/game/42" the split gives seven segments, so app is index 4 ("app"), route is
 * index 5 ("game"), param1 is "42" and param2 is "game". A missing index gives empty text, and a
 * trailing slash makes param1 empty.
 */
fun String.getDeeplinkData(): DeeplinkData {
    val linkArray = this.split("/")
    return DeeplinkData(
        app = linkArray.getOrNull(4) ?: "",
        route = linkArray.getOrNull(5) ?: "",
        link = this,
        param1 = linkArray.lastOrNull() ?: "nullableArgument",
        param2 = linkArray.dropLast(1).lastOrNull() ?: "nullableArgument",
        linkArray = linkArray
    )
}

fun DeeplinkData.getRedirectUrl(
    gameTitle: String,
    deepLinkProcessGameType: GameTypeEnum = GameTypeEnum.OVERVIEW,
    gaTitle: String,
    isFilterQuestion: Boolean,
    isThematicGame: Boolean,
    difficultyLevels: List<DifficultyLevel>,
    totalQuestion: Int,
    totalTime: Int,
    gaPageTitle: String,
    gaPageName: String,
    gaPageSubType: String,
): String {
    // Only route "game" looks at the game type. QUIZ and MOL build their routes with param1 as the
    // second argument. Any other type or route falls back to the overview screen name.
    return when (this.route) {
        "game" -> {
            when (deepLinkProcessGameType) {
                GameTypeEnum.OVERVIEW -> GameScreens.Overview.name
                GameTypeEnum.QUIZ -> GameScreens.QuizGame.createRoute(
                    gameTitle,
                    this.param1,
                    deepLinkProcessGameType.type,
                    gaTitle,
                    isFilterQuestion, 
                    isThematicGame,
                    difficultyLevels,
                    totalQuestion,
                    totalTime,
                    gaPageTitle,
                    gaPageName,
                    gaPageSubType
                )
                GameTypeEnum.MOL -> GameScreens.MOLGameScreen.createRoute(
                    gameTitle,
                    this.param1,
                    deepLinkProcessGameType.type,
                    gaTitle,
                    isFilterQuestion,
                    isThematicGame,
                    difficultyLevels,
                    totalQuestion,
                    totalTime,
                    gaPageTitle,
                    gaPageName,
                    gaPageSubType
                )
                else -> GameScreens.Overview.name
            }
        }
        "leaderboard" -> {
            GameScreens.QuizLeaderBoardRanking.createRoute(this.param1)
        }
        else -> {
            GameScreens.Overview.name
        }
    }
}

const val PROP_DATA = "data"
const val PROP_LINK = "link"
/**
 * Reads the link from a nested Bundle under "data", key "link". It returns null when either is
 * absent.
 */
fun parseDeeplink(bundle: Bundle): DeeplinkData? {
    val data = bundle.getBundle(PROP_DATA)?.getString(PROP_LINK)
    Logger.d("parseDeepLink", "link:$data")
    return data?.getDeeplinkData()
}
