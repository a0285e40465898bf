/*
 * Lists the GET endpoints that carry a cache-busting token, each with its URL path. BusterData
 * groups them, and the order of entries decides which token survives refreshAllBuster.
 */
package com.bradara.calmetra.quizcore.core.business.utils.buster

enum class GetEndpointPath(val path: String) {
    FEED("/feeds"),
    LANDING_PAGE_QUIZ_CARD("/get-quiz-cards"),
    LANDING_PAGE_TOP_RANKING("/get-top-rankings"),
    LEADERBOARD_OVERVIEW("/get-user-ranking"),
    LEADERBOARD_RANKING("/get-leaderboard"),
    LEADERBOARD_SELF_RANKING("/get-user-ranking-leaderboard"),
    LANDING_PAGE_GAME_LIST("/quiz/services/card"),
    MOL_GAME("/quiz/services/mol/gameplay"),
    GAME_PLAY("/quiz/services/Gameplay")
}
