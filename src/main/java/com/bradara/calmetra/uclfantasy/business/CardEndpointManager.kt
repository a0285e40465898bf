package com.bradara.calmetra.uclfantasy.business

/**
 * The feature card endpoints, built from the card config (FCStore).
 */
interface CardEndpointManager {
    fun getCardDetailUrl(optType: String, socialId: String): String

    fun getConfigUrl(): String

    fun getTranslationUrl(): String

    fun getPlayersByIdsUrl(mdId: String, socialId: String, ids: List<String>): String

    fun getFeatureCardLivePlayerPoints(): String

    fun getFeatureCardMixedApiUrl(): String

    fun getPlayersUrl(mdId: String): String
}
