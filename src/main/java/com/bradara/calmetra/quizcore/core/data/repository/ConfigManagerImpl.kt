/*
 * Builds the endpoint URLs the app calls by joining the stored configuration's base URL with
 * per-feature paths taken from the same configuration. Nothing is cached here: the currentConfig
 * getter fetches the configuration from Store on every access, so each URL reflects whatever
 * config is stored when it is requested. A missing configuration or a missing field falls back to
 * an empty string, so no getter returns null, but a result may be only the base URL or empty. A
 * few URLs use fixed paths instead of config fields, and several still contain brace placeholders.
 */
package com.bradara.calmetra.quizcore.core.data.repository

import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigManagerImpl @Inject constructor(private val store: Store) : ConfigManager {

    /**
     * Read through Store on each access rather than held in a field, and it may be null, which
     * every use below handles with safe calls.
     */
    private val currentConfig: Config?
        get() = store.getConfig()

    /**
     * With no config or no baseUrl this is "", so every getBaseUrl() + path result below becomes
     * just the path.
     */
    override fun getBaseUrl(): String = currentConfig?.baseUrl.orEmpty()

    /**
     * This is a fixed relative name with no base URL and no dependency on the stored config.
     */
    override fun getConfigUrl(): String = "config.json"

    /**
     * The replacements run in order on the template. For translationUrl
     * "/tr/{platformId}/{languageCode}.json" and lang "de", the path becomes "/tr/3/de.json" and
     * the result is baseUrl + "/tr/3/de.json". A null template gives just the base URL.
     */
    override fun getTranslationUrl(lang: String): String {
        val configUrl = currentConfig?.translationUrl
            ?.replace("{platformId}", PLATFORM_ID)
            ?.replace("{languageCode}", lang)
            .orEmpty()
        return getBaseUrl() + configUrl
    }

    override fun getLoginUrl(): String = getBaseUrl() + currentConfig?.loginUrl.orEmpty()

    override fun getQuizStartUpUrl(): String = getBaseUrl() + currentConfig?.quizStartGameUrlV5.orEmpty()

    override fun getQuizConfigDetailsUrl(): String = getBaseUrl() + currentConfig?.gameDetailsUrl.orEmpty()

    override fun getQuizQuestionUrl(): String = getBaseUrl() + currentConfig?.quizGameQuestionUrlV4.orEmpty()

    override fun getQuizScoredCardUrl(): String = getBaseUrl() + currentConfig?.quizScoredCardUrl.orEmpty()

    /**
     * This uses a fixed path rather than a config field, and the {quizId} placeholder is returned
     * unreplaced.
     */
    override fun getQuizStatusUrl(): String = getBaseUrl() + "/quiz/services/Gameplay/quiz-status?quizId={quizId}"

    override fun getQuizGameStatusUrl(): String = getBaseUrl() + currentConfig?.quizGameStatusUrl.orEmpty()

    override fun getSettleUnFinishedQuizUrl(): String = getBaseUrl() + currentConfig?.quizGameSettleUrl.orEmpty()

    override fun getMOLScoreCardUrl(): String = getBaseUrl() + currentConfig?.molScoreCardUrl.orEmpty()

    override fun getMOLGameCardQuestionUrl(): String = getBaseUrl() + currentConfig?.molStartGameCardUrl.orEmpty()

    override fun getMOLNextGameCardQuestionUrl(): String = getBaseUrl() + currentConfig?.molQuestionGameCardUrl.orEmpty()

    override fun getQuizApplyFiftyFiftyBoosterUrl(): String = getBaseUrl() + currentConfig?.quizApplyFiftyFiftyBoosterUrl2.orEmpty()

    override fun getQuizApplyVarBoosterUrl(): String = getBaseUrl() + currentConfig?.quizApplyVarBoosterUrl2.orEmpty()

    override fun getLeaderboardRankListUrl(): String = getBaseUrl() + currentConfig?.leaderboardRankingUrlV5.orEmpty()

    override fun getLeaderBoardTopRankingUrl(): String = getBaseUrl() + currentConfig?.leaderboardTopRankingUrlV5.orEmpty()

    override fun getUserPlaceRankingListUrl(): String = getBaseUrl() + currentConfig?.leaderboardSelfUserRankingUrlV5.orEmpty()

    override fun getLeaderboardRankListUrlV6(): String = getBaseUrl() + currentConfig?.leaderboardTopRankingUrlV6.orEmpty()

    override fun getLeaderBoardInfo(): String = getBaseUrl() + currentConfig?.leaderboardInfo.orEmpty()

    /**
     * Appends the literal TRANSLATION_URL, so the result ends in "{translation_end_point}" rather
     * than in a resolved path.
     */
    override fun getGHCardTranslationUrl(): String = getBaseUrl() + TRANSLATION_URL

    /**
     * Returned without the base URL, and with {competitionType} still in the path.
     */
    override fun getGHCardConfigDetailsUrl(): String = CONFIG_DETAIL_URL

    override fun getLandingPageQuizCardPointUrl(): String = getBaseUrl() + currentConfig?.landingPageQuizCardPointUrlV3.orEmpty()

    override fun getGuestUserLeaderBoardTopRankingUrl(): String = getBaseUrl() + currentConfig?.guestUserLeaderBoardTopRankingUrlV3.orEmpty()

    override fun getGuestUserOverViewLeaderBoardUrl(): String = getBaseUrl() + currentConfig?.guestUserOverViewLeaderBoardUrlV3.orEmpty()

    override fun getGuestUserLeaderBoardRankingUrl(): String = getBaseUrl() + currentConfig?.guestUserLeaderBoardRankingUrlV3.orEmpty()


    override fun getOverViewListUrl(): String = getBaseUrl() + currentConfig?.landingPageQuizCardUrl4.orEmpty()

    override fun getLeagueListUrl(): String = getBaseUrl() + currentConfig?.leaderboardUserRankingUrlV4.orEmpty()

    override fun getGameDetailsUrl(): String = getBaseUrl() + currentConfig?.userDetailUrl.orEmpty()

    override fun getGameDetailsApi(): String = getBaseUrl() + currentConfig?.userQuizDetails.orEmpty()

    /**
     * Returned as configured, with no base URL prepended, unlike most getters here.
     */
    override fun getQuizCardBannerUrl(): String = currentConfig?.quizCardBannerUrl.orEmpty()

    companion object {
        private const val TAG = "ConfigManager"
        // Substituted for {platformId} in getTranslationUrl.
        private const val PLATFORM_ID = "3"
        private const val TRANSLATION_URL = "{translation_end_point}"
        // The {competitionType} placeholder is never filled in this class.
        private const val CONFIG_DETAIL_URL = "/quiz/feeds/config/{competitionType}-gh-card.json"
    }

}
