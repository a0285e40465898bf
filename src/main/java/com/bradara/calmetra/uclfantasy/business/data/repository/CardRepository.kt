/*
 * Provides feature-card data as a singleton repository over CardNetworkDataSource. Every call
 * except getConfig forwards to the data source and returns its ResourceNew result unchanged.
 * getConfig also writes the fetched configuration into the shared FCStore, so code that reads
 * FCStore depends on getConfig having run first.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.CardNetworkDataSource
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CardRepository @Inject constructor(
    private val cardDataSource: CardNetworkDataSource,
    private val fcStore: FCStore
) {

    /**
     * The result's data goes into fcStore without any check of the resource's state, so an
     * unsuccessful fetch writes whatever data it carries. The same resource is then returned, so
     * the caller and the store hold the same configuration.
     */
    suspend fun getConfig(): ResourceNew<FeatureCardConfig> {
        val configData = cardDataSource.getConfiguration()
        fcStore.setConfig(configData.data)
        return configData
    }

    suspend fun getCardDetails(competitionClientId: String, productTypeId: String, userId: String): ResourceNew<CardDetail> {
        // The parameter names change on the way through: productTypeId becomes optType,
        // competitionClientId becomes type, and userId becomes socialId.
        return cardDataSource.getUefaCard(optType = productTypeId, type = competitionClientId, socialId = userId)
    }

    suspend fun getPlayersByIds(matcyDay: Int, userId: String, playerIds: List<String>): ResourceNew<List<Player>> {
        return cardDataSource.getPlayersByIds(matcyDay, userId, playerIds)
    }

    suspend fun getPlayers(matcyDay: Int): ResourceNew<List<Player>> {
        return cardDataSource.getPlayers(matcyDay)
    }

    suspend fun getLivePlayerPoints(): ResourceNew<LivePlayerPoints?> {
        return cardDataSource.getLivePlayerPoints()
    }

    suspend fun getTranslations(): ResourceNew<Map<String, String>> {
        return cardDataSource.getTranslation()
    }
}
