/*
 * Keeps one random cache-busting token per group of GET endpoints, held as mutable state in a
 * process-wide singleton. refreshBuster builds a fresh token, stores it in its group's field and
 * returns it, and getBusterString reads the current value. Endpoints in one group share a field,
 * so refreshing one changes the token its siblings get. BURST_PATH maps each screen-level
 * BurstEndpointPaths value to the endpoints it covers.
 */
package com.bradara.calmetra.quizcore.core.business.utils.buster

import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.business.utils.buster.GetEndpointPath.*
import java.util.UUID

object BusterData {
    /**
     * The fields start empty until a refresh sets them. mixedBuster serves FEED only, and the
     * other three serve the landing page, leaderboard and game groups.
     */
    private var mixedBuster = ""
    private var landingPageBuster = ""
    private var leaderboardBuster = ""
    private var gameBuster = ""

    /**
     * FEED appears in none of these lists.
     */
    val BURST_PATH = mapOf(
        BurstEndpointPaths.OverView to listOf(
            GetEndpointPath.LANDING_PAGE_QUIZ_CARD,
            GetEndpointPath.LANDING_PAGE_TOP_RANKING,
            GetEndpointPath.LANDING_PAGE_GAME_LIST
        ),
        BurstEndpointPaths.LEADERBOARDS to listOf(
            GetEndpointPath.LEADERBOARD_OVERVIEW,
            GetEndpointPath.LEADERBOARD_RANKING,
            GetEndpointPath.LEADERBOARD_SELF_RANKING
        ),
        BurstEndpointPaths.GAME_PLAY to listOf(
            GetEndpointPath.MOL_GAME,
            GetEndpointPath.GAME_PLAY
        )
    )

    enum class BurstEndpointPaths(val path: String) {
        OverView("/Overview"),
        LEADERBOARDS("/Leaderboard"),
        GAME_PLAY("/GamePlay")
    }

    /**
     * The when is exhaustive over the enum, so a new GetEndpointPath constant needs a branch here
     * and in setBusterString.
     */
    fun getBusterString(getEndpointPath: GetEndpointPath): String? {
        return when (getEndpointPath) {
            FEED -> mixedBuster
            LANDING_PAGE_QUIZ_CARD, LANDING_PAGE_TOP_RANKING -> landingPageBuster
            LANDING_PAGE_GAME_LIST -> landingPageBuster
            LEADERBOARD_OVERVIEW, LEADERBOARD_RANKING, LEADERBOARD_SELF_RANKING -> leaderboardBuster
            MOL_GAME, GAME_PLAY -> gameBuster
        }
    }

    private fun getBuster(): String {
        // The token is the 36-character UUID text followed directly by the millisecond clock
        // digits, with no separator.
        return UUID.randomUUID().toString() + System.currentTimeMillis()
    }

    private fun setBusterString(path: GetEndpointPath, buster: String) {
        Logger.d(
            "REFRESH_TAG",
            "Updating buster - Path - ${path.path} & Buster - $buster"
        )
        when (path) {
            FEED -> {
                mixedBuster = buster
            }

            LANDING_PAGE_QUIZ_CARD, LANDING_PAGE_TOP_RANKING -> {
                landingPageBuster = buster
            }

            LANDING_PAGE_GAME_LIST -> {
                landingPageBuster = buster
            }

            LEADERBOARD_OVERVIEW, LEADERBOARD_RANKING, LEADERBOARD_SELF_RANKING -> {
                leaderboardBuster = buster
            }

            MOL_GAME, GAME_PLAY -> {
                gameBuster = buster
            }
        }
    }
    /**
     * Each group's field is written once per member, so the last entry in enum order wins. Landing
     * ends with LANDING_PAGE_GAME_LIST's token, leaderboard with LEADERBOARD_SELF_RANKING's, and
     * game with GAME_PLAY's.
     */
    fun refreshAllBuster() {
        GetEndpointPath.entries.forEach {
            refreshBuster(slug = it)
        }
    }

    fun refreshBuster(slug: GetEndpointPath): String {
        val buster = getBuster()
        setBusterString(slug, buster)
        return buster
    }
}
