/*
 * Builds feature-card request URLs from the config held in FCStore, falling back to built-in paths
 * and Constants defaults when the config or a field is null. Feed files hang off the feed base
 * URL, while card detail and player-by-id requests go under getBaseUrl(). Placeholders such as
 * {{tourId}} and {{lang}} are filled by plain string replacement, so replacing one that a template
 * lacks has no effect.
 */
package com.bradara.calmetra.weurofantasy.business

import com.bradara.calmetra.uclfantasy.business.CardEndpointManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.getBaseUrl
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore
import javax.inject.Inject

class CardEndpointManagerImpl @Inject constructor(
    private val fcStore: FCStore
) : CardEndpointManager {

    /**
     * The config value wins; otherwise it is the app base URL plus services/feeds/. Config is read
     * on each call, so a config loaded later changes later URLs.
     */
    private fun getFeatureCardFeedBaseUrl() =
        fcStore.config?.fEEDBASEURL ?: (getBaseUrl() + "services/feeds/")

    override fun getCardDetailUrl(optType: String, socialId: String): String {
        val path = fcStore.config?.uefaCardUrl ?: "/services/api/Gameplay/user/uefacard-v2"
        // Dropping the leading slash lets the path be appended directly to getBaseUrl(), the same
        // way the feed fallback is.
        val strippedPath = path.removePrefix("/")
        // When the config lacks them, query values fall back to Constants.CLIENT_ID and platform
        // id 3. optType and socialId are inserted without URL encoding.
        return getBaseUrl() + strippedPath + "?optType=${optType}&clientId=${fcStore.config?.competitionClientId ?: Constants.CLIENT_ID}&platformId=${fcStore.config?.pLATFORMIDANDROID ?: 3}&socialId=${socialId}&langCode=${FantasyCalmeTraConstant.languageCode}"
    }

    override fun getConfigUrl(): String {
        return getFeatureCardFeedBaseUrl() + "config/card.json"
    }

    override fun getFeatureCardLivePlayerPoints(): String {
        // With no config, tour id 1 gives scoring/live-players-points_1.json after the feed base.
        return getFeatureCardFeedBaseUrl() + (fcStore.config?.playerScoring
            ?: "scoring/live-players-points_{{tourId}}.json")
            .replace("{{tourId}}", (fcStore.config?.tOURID ?: Constants.DEFAULT_TOUR_ID).toString())
    }

    override fun getFeatureCardMixedApiUrl(): String {
        return getFeatureCardFeedBaseUrl() + ("live/mixed_{{tourId}}.json")
            .replace("{{tourId}}", (fcStore.config?.tOURID ?: Constants.DEFAULT_TOUR_ID).toString())
    }

    override fun getPlayersByIdsUrl(mdId: String, socialId: String, ids: List<String>): String {
        val url = (fcStore.config?.playerByIdsUrl
            ?: "playerlisting-fc?langCode={{lang}}&socialId=0&players={{player_ids}}")
                .replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
                .replace("{{socialId}}", socialId)
                .replace("{{matchdayId}}", mdId)
                .replace("{{player_ids}}", ids.joinToString(",") { it })

        Logger.i(url)

        return getBaseUrl() + "services/api/" +
                url
    }

    override fun getPlayersUrl(mdId: String): String {
        // Returns an empty string when no config or no player URL is loaded.
        return (fcStore.config?.let {
            it.playerUrl
                ?.replace("{{tourId}}", (it.tOURID ?: Constants.DEFAULT_TOUR_ID).toString())
                ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
                ?.replace("{{matchdayId}}", mdId)
                ?.let { url -> getFeatureCardFeedBaseUrl() + url }
        }) ?: return ""
    }

    override fun getTranslationUrl(): String {
        return getFeatureCardFeedBaseUrl() +
                (fcStore.config?.cardTransUrl
                    ?: "translations/translations-card_{{tourId}}_2_1_{{lang}}.json")
                        .replace("{{tourId}}", (fcStore.config?.tOURID ?: Constants.DEFAULT_TOUR_ID).toString())
                        .replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
    }
}
