/*
 * Every call is a single suspend request whose outcome comes wrapped in ResourceNew. Matchday ids
 * are Ints, while the user and option ids are Strings.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew

/**
 * The feature card's server: its config and texts, the user's card, the card's players and the
 * live points.
 */
interface CardNetworkDataSource {
    suspend fun getConfiguration(): ResourceNew<FeatureCardConfig>

    /**
     * Only the live points may carry a null payload inside the ResourceNew; the other calls'
     * payload types are non-null.
     */
    suspend fun getLivePlayerPoints(): ResourceNew<LivePlayerPoints?>

    suspend fun getPlayers(mdId: Int): ResourceNew<List<Player>>

    /**
     * Fetches just the players whose ids are listed, for matchday mdId and the user socialId.
     */
    suspend fun getPlayersByIds(mdId: Int, socialId: String, ids: List<String>): ResourceNew<List<Player>>

    suspend fun getTranslation(): ResourceNew<Map<String, String>>

    /**
     * The user's card is picked by optType, type and socialId.
     */
    suspend fun getUefaCard(optType: String, type: String, socialId: String): ResourceNew<CardDetail>
}
