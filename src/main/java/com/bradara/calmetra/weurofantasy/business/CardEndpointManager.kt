/*
 * Contract for building the URLs the feature card fetches: config, translations, live points, the
 * mixed live feed, player lists and card details.
 */
package com.bradara.calmetra.weurofantasy.business

interface CardEndpointManager {
    fun getCardDetailUrl(optType: String, socialId: String): String
    fun getConfigUrl(): String
    fun getFeatureCardLivePlayerPoints(): String
    fun getFeatureCardMixedApiUrl(): String
    fun getPlayersByIdsUrl(mdId: String, socialId: String, ids: List<String>): String
    fun getPlayersUrl(mdId: String): String
    fun getTranslationUrl(): String
}
