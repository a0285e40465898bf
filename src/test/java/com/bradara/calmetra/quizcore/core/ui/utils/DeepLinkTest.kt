/*
 * Checks how a link string is parsed into deep-link data and which screen route that data
 * redirects to. Each test parses a sample URL with getDeeplinkData, and the redirect helper passes
 * fixed game arguments to getRedirectUrl. The expected split is: app and route are the two
 * segments after "app", param1 is the last segment, param2 is the one before it, and link keeps
 * the whole string.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import org.junit.Assert.assertEquals
import org.junit.Test

class DeepLinkTest {

    /**
     * Every game argument is fixed here, so a redirect can only vary with the parsed route and
     * params.
     */
    private fun DeeplinkData.redirect() = getRedirectUrl(
        gameTitle = "Quiz",
        gaTitle = "ga",
        isFilterQuestion = false,
        isThematicGame = false,
        difficultyLevels = emptyList(),
        totalQuestion = 10,
        totalTime = 60,
        gaPageTitle = "title",
        gaPageName = "name",
        gaPageSubType = "sub",
    )

    @Test
    fun linkIsSplitIntoAppRouteAndLastSegment() {
        val data = "https://quiz.example/app/calmetra/leaderboard/42".getDeeplinkData()
        assertEquals("calmetra", data.app)
        assertEquals("leaderboard", data.route)
        assertEquals("42", data.param1)
        assertEquals("https://quiz.example/app/calmetra/leaderboard/42", data.link)
    }

    @Test
    fun secondToLastSegmentIsParam2() {
        val data = "https://quiz.example/app/calmetra/leaderboard/42".getDeeplinkData()
        assertEquals("leaderboard", data.param2)
    }

    @Test
    fun leaderboardLinksOpenTheRanksOfTheLastSegment() {
        val data = "https://quiz.example/app/calmetra/leaderboard/42".getDeeplinkData()
        // A leaderboard route sends the user to the ranking route built from param1, here "42".
        assertEquals(GameScreens.QuizLeaderBoardRanking.createRoute("42"), data.redirect())
    }

    @Test
    fun unknownRoutesAndOverviewGamesFallBackToTheOverview() {
        assertEquals(GameScreens.Overview.name, "https://quiz.example/app/calmetra/news/1".getDeeplinkData().redirect())
        assertEquals(GameScreens.Overview.name, "https://quiz.example/app/calmetra/game/1".getDeeplinkData().redirect())
        // A string with no URL path still parses, and it lands on the overview like an unknown
        // route.
        assertEquals(GameScreens.Overview.name, "short".getDeeplinkData().redirect())
    }
}
