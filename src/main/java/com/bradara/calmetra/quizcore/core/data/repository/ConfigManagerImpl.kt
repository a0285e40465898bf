package com.bradara.calmetra.quizcore.core.data.repository

import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigManagerImpl @Inject constructor(private val store: Store) : ConfigManager {

    /**
     * Every URL below reads the store on each access, so nothing is cached here and a newly stored
     * config takes effect immediately.
     */
    private val currentConfig: Config?
        get() = store.config

    /**
     * With no config loaded this is empty, and the URLs built from it are left as bare paths.
     */
    override val baseUrl: String
        get() = currentConfig?.baseUrl.orEmpty()

    /**
     * Does not read the store, so it is available before any config has been loaded.
     */
    override val configUrl: String
        get() = "config.json"

    override fun getTranslationUrl(lang: String): String {
        // The placeholders are filled in, e.g. "/t/{platformId}/{languageCode}.json" with "en"
        // becomes "/t/3/en.json". Without a config the result is baseUrl alone.
        val configUrl = currentConfig?.translationUrl
            ?.replace("{platformId}", PLATFORM_ID)
            ?.replace("{languageCode}", lang)
            .orEmpty()
        return baseUrl + configUrl
    }

    override val loginUrl: String
        get() = baseUrl + currentConfig?.loginUrl

    override val quizStartUpUrl: String
        get() = baseUrl + currentConfig?.quizStartGameUrlV5.orEmpty()

    override val quizConfigDetailsUrl: String
        get() = baseUrl + currentConfig?.gameDetailsUrl.orEmpty()

    override val quizQuestionUrl: String
        get() = baseUrl + currentConfig?.quizGameQuestionUrlV4

    override val quizScoredCardUrl: String
        get() = baseUrl + currentConfig?.quizScoredCardUrl.orEmpty()

    /**
     * A fixed path; the {quizId} placeholder is left in for the caller to fill.
     */
    override val quizStatusUrl: String
        get() = baseUrl + "/quiz/services/Gameplay/quiz-status?quizId={quizId}"

    override val quizGameStatusUrl: String
        get() = baseUrl + currentConfig?.quizGameStatusUrl.orEmpty()

    override val settleUnFinishedQuizUrl: String
        get() = baseUrl + currentConfig?.quizGameSettleUrl.orEmpty()

    override val mOLScoreCardUrl: String
        get() = baseUrl + currentConfig?.molScoreCardUrl.orEmpty()

    override val mOLGameCardQuestionUrl: String
        get() = baseUrl + currentConfig?.molStartGameCardUrl.orEmpty()

    override val mOLNextGameCardQuestionUrl: String
        get() = baseUrl + currentConfig?.molQuestionGameCardUrl.orEmpty()

    override val quizApplyFiftyFiftyBoosterUrl: String
        get() = baseUrl + currentConfig?.quizApplyFiftyFiftyBoosterUrl2.orEmpty()

    override val quizApplyVarBoosterUrl: String
        get() = baseUrl + currentConfig?.quizApplyVarBoosterUrl2.orEmpty()

    override val leaderboardRankListUrl: String
        get() = baseUrl + currentConfig?.leaderboardRankingUrlV5.orEmpty()

    override val leaderBoardTopRankingUrl: String
        get() = baseUrl + currentConfig?.leaderboardTopRankingUrlV5.orEmpty()

    override val userPlaceRankingListUrl: String
        get() = baseUrl + currentConfig?.leaderboardSelfUserRankingUrlV5.orEmpty()

    override val leaderboardRankListUrlV6: String
        get() = baseUrl + currentConfig?.leaderboardTopRankingUrlV6.orEmpty()

    override val leaderBoardInfo: String
        get() = baseUrl + currentConfig?.leaderboardInfo.orEmpty()

    /**
     * The placeholder token is appended as literal text after baseUrl.
     */
    override val gHCardTranslationUrl: String
        get() = baseUrl + TRANSLATION_URL

    /**
     * Not prefixed with baseUrl, and {competitionType} is still unfilled.
     */
    override val gHCardConfigDetailsUrl: String
        get() = CONFIG_DETAIL_URL

    override val landingPageQuizCardPointUrl: String
        get() = baseUrl + currentConfig?.landingPageQuizCardPointUrlV3.orEmpty()

    override val guestUserLeaderBoardTopRankingUrl: String
        get() = baseUrl + currentConfig?.guestUserLeaderBoardTopRankingUrlV3.orEmpty()

    override val guestUserOverViewLeaderBoardUrl: String
        get() = baseUrl + currentConfig?.guestUserOverViewLeaderBoardUrlV3.orEmpty()

    override val guestUserLeaderBoardRankingUrl: String
        get() = baseUrl + currentConfig?.guestUserLeaderBoardRankingUrlV3.orEmpty()


    override val overViewListUrl: String
        get() = baseUrl + currentConfig?.landingPageQuizCardUrl4.orEmpty()

    override val leagueListUrl: String
        get() = baseUrl + currentConfig?.leaderboardUserRankingUrlV4.orEmpty()

    override val gameDetailsUrl: String
        get() = baseUrl + currentConfig?.userDetailUrl.orEmpty()

    override val gameDetailsApi: String
        get() = baseUrl + currentConfig?.userQuizDetails.orEmpty()

    /**
     * Returned as configured, without baseUrl.
     */
    override val quizCardBannerUrl: String
        get() = currentConfig?.quizCardBannerUrl.orEmpty()

    companion object {
        private const val TAG = "ConfigManager"
        private const val PLATFORM_ID = "3"
        private const val TRANSLATION_URL = "{translation_end_point}"
        private const val CONFIG_DETAIL_URL = "/quiz/feeds/config/{competitionType}-gh-card.json"
    }

}
