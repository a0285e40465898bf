/*
 * Builds the URLs for feature card endpoints from the card config held in FCStore. Whenever the
 * config or one of its fields is null, a built-in default path or value is used instead. Feed URLs
 * share one base, either the configured feed base or getBaseUrl() plus services/feeds/, while API
 * URLs start from getBaseUrl(). Templates are filled by plain text replacement of {{tourId}},
 * {{lang}}, {{matchdayId}}, {{socialId}} and {{player_ids}}. The config and the language code are
 * read again on every call.
 */
package com.bradara.calmetra.uclfantasy.business

import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.getBaseUrl
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore
import javax.inject.Inject

class CardEndpointManagerImpl @Inject constructor(private val fcStore: FCStore) :
    CardEndpointManager {

    private fun getFeatureCardFeedBaseUrl(): String {
        return fcStore.config?.fEEDBASEURL
            ?: getBaseUrl() + "services/feeds/"
    }

    override fun getCardDetailUrl(optType: String, socialId: String): String {
        val uefaUrl = fcStore.config?.uefaCardUrl ?: "services/api/Gameplay/user/uefacard-v2"
        // Trims a trailing slash so the query string follows the path directly, e.g.
        // ".../uefacard-v2/" becomes ".../uefacard-v2".
        val url = uefaUrl.removeSuffix("/")
        val baseUrl = getBaseUrl()
        val clientId = fcStore.config?.competitionClientId ?: Constants.CLIENT_ID
        val platformId = fcStore.config?.pLATFORMIDANDROID ?: 3
        val langCode = FantasyCalmeTraConstant.languageCode

        // The parameters are inserted exactly as given.
        return "$baseUrl$url?optType=$optType&clientId=$clientId&platformId=$platformId&socialId=$socialId&langCode=$langCode"
    }

    override fun getConfigUrl(): String {
        return getFeatureCardFeedBaseUrl() + "config/card.json"
    }

    override fun getTranslationUrl(): String {
        val translationUrl =
            fcStore.config?.cardTransUrl ?: "translations/translations-card_{{tourId}}_2_1_{{lang}}.json"
        val tourId = fcStore.config?.tOURID ?: Constants.DEFAULT_TOUR_ID
        val languageCode = FantasyCalmeTraConstant.languageCode
        // With the default template, tour 70 and language "en", the path becomes
        // translations-card_70_2_1_en.json.
        return getFeatureCardFeedBaseUrl() +
            translationUrl.replace("{{tourId}}", tourId.toString()).replace("{{lang}}", languageCode)
    }

    override fun getPlayersByIdsUrl(
        mdId: String, socialId: String, ids: List<String>
    ): String {
        // The default template has socialId=0 fixed and contains no {{socialId}} or
        // {{matchdayId}}, so mdId and socialId only take effect when the configured template
        // contains those placeholders. For example, ids ["12","34"] become "12,34", and an empty
        // list leaves the players parameter empty. The finished URL is logged.
        return getBaseUrl() + "services/api/" +
                (fcStore.config?.playerByIdsUrl
                    ?: "playerlisting-fc?langCode={{lang}}&socialId=0&players={{player_ids}}").replace(
                    "{{lang}}", FantasyCalmeTraConstant.languageCode
                ).replace("{{socialId}}", socialId).replace(
                    "{{matchdayId}}", mdId
                ).replace(
                    "{{player_ids}}",
                    ids.joinToString(",") { it }).apply { Logger.i(this) }
    }

    override fun getFeatureCardLivePlayerPoints(): String {
        return getFeatureCardFeedBaseUrl() +
            (fcStore.config?.playerScoring ?: "scoring/live-players-points_{{tourId}}.json")
                .replace("{{tourId}}", (fcStore.config?.tOURID ?: Constants.DEFAULT_TOUR_ID).toString())
    }

    override fun getFeatureCardMixedApiUrl(): String {
        return getFeatureCardFeedBaseUrl() +
            "live/mixed_{{tourId}}.json".replace("{{tourId}}", (fcStore.config?.tOURID ?: Constants.DEFAULT_TOUR_ID).toString())
    }

    override fun getPlayersUrl(mdId: String): String {

        val config = fcStore.config
        // Callers get an empty string, not a URL, until a card config with a player URL is loaded.
        if (config != null) {
            val baseFeedUrl = getFeatureCardFeedBaseUrl()
            val url =
                config.playerUrl?.replace("{{tourId}}", (config.tOURID ?: Constants.DEFAULT_TOUR_ID).toString())
                    ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
                    ?.replace("{{matchdayId}}", mdId)
            // Returns "" as well when the config exists but has no playerUrl.
            if (url != null) return baseFeedUrl + url
        }

        return ""
    }

}
