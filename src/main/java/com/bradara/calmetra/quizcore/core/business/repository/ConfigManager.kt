/*
 * Declares String getters, one per remote resource, so callers depend on this contract rather than
 * on hard-coded addresses. The getters cover configuration, translations, login, leaderboards,
 * quiz play and guest-user leaderboards, and the implementation decides how each value is built.
 */
package com.bradara.calmetra.quizcore.core.business.repository

interface ConfigManager {
    fun getBaseUrl(): String
    fun getConfigUrl(): String
    /**
     * This is the only getter that takes an argument, so the translation address can differ for
     * each language code.
     */
    fun getTranslationUrl(languageCode: String): String
    fun getGameDetailsUrl(): String
    fun getGameDetailsApi(): String
    fun getLoginUrl(): String
    fun getOverViewListUrl(): String
    fun getLeagueListUrl(): String
    fun getLeaderboardRankListUrl(): String
    /**
     * This is a second rank-list getter with the V6 suffix, and callers choose between the two.
     */
    fun getLeaderboardRankListUrlV6(): String

    fun getQuizCardBannerUrl(): String
    fun getQuizStartUpUrl(): String
    fun getQuizStatusUrl(): String
    fun getQuizGameStatusUrl():String
    fun getQuizConfigDetailsUrl(): String
    fun getQuizQuestionUrl(): String
    fun getQuizScoredCardUrl(): String
    fun getQuizApplyVarBoosterUrl(): String
    fun getQuizApplyFiftyFiftyBoosterUrl(): String
    fun getSettleUnFinishedQuizUrl(): String
    fun getGHCardConfigDetailsUrl(): String
    fun getGHCardTranslationUrl(): String
    fun getLandingPageQuizCardPointUrl(): String
    fun getUserPlaceRankingListUrl(): String
    fun getLeaderBoardTopRankingUrl(): String
    fun getLeaderBoardInfo():String

    fun getMOLGameCardQuestionUrl(): String
    fun getMOLNextGameCardQuestionUrl(): String
    fun getMOLScoreCardUrl(): String
    fun getGuestUserLeaderBoardRankingUrl(): String
    fun getGuestUserLeaderBoardTopRankingUrl(): String
    fun getGuestUserOverViewLeaderBoardUrl(): String
}
