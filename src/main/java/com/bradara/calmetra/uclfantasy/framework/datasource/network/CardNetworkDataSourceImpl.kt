/*
 * Fetches feature-card data over the network and turns each response into a ResourceNew holding
 * domain models. Every override follows the same path: safeApiCall wraps a FeatureCardApiService
 * request and is given the injected IO dispatcher, then the lambda passed to getResourceNew reads
 * the response's data.value and maps it into Success or Error. Most request URLs come from
 * CardEndpointManager, but the configuration request takes none. Calls share no state beyond the
 * injected collaborators, so they can be made in any order.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.google.gson.Gson
import com.bradara.calmetra.uclfantasy.business.CardEndpointManager
import com.bradara.calmetra.uclfantasy.business.data.source.CardNetworkDataSource
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.business.utils.getResourceNew
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FeatureCardPlayerEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config.FeatureCardConfigEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.detail.CardDetailEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.player_points.LivePlayerPointsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeatureCardApiService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import com.bradara.calmetra.uclfantasy.framework.helper.isJSONValid

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implements CardNetworkDataSource by pairing each API call with its entity mapper, such as cards,
 * players, live points and translations.
 */
class CardNetworkDataSourceImpl @Inject constructor(
    private val endpointManager: CardEndpointManager,
    private val cardApiService: FeatureCardApiService,
    private val featureCardConfigEntityMapper: FeatureCardConfigEntityMapper,
    private val cardDetailEntityMapper: CardDetailEntityMapper,
    private val playerEntityMapper: FeatureCardPlayerEntityMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val livePlayerPointsEntityMapper: LivePlayerPointsEntityMapper
) : CardNetworkDataSource {

    override suspend fun getConfiguration(): ResourceNew<FeatureCardConfig> {
        val wrapper = safeApiCall(ioDispatcher) {
            cardApiService.getCardConfiguration()
        }

        // When data or its value is null, no mapping happens and the result is an Error whose
        // Throwable carries an empty message, so callers get no text from the server here.
        return getResourceNew(wrapper) { wrapperResponse ->
            val entity = wrapperResponse.data?.value?.let {
                featureCardConfigEntityMapper.toDomain(it)
            }

            entity?.let {
                ResourceNew.Success(
                    data = it
                )
            } ?: run {
                ResourceNew.Error(
                    error = Throwable("")
                )
            }
        }
    }

    /**
     * Unlike the other calls, this never builds an Error inside the lambda: a missing data or
     * value gives Success with null data, which is why the return type is nullable.
     */
    override suspend fun getLivePlayerPoints(): ResourceNew<LivePlayerPoints?> {
        val wrapper = safeApiCall(ioDispatcher) {
            cardApiService.getLivePlayerPoints(endpointManager.getFeatureCardLivePlayerPoints())
        }

        return getResourceNew(wrapper) { wrapperResponse ->
            val entity = wrapperResponse.data?.value?.let {
                livePlayerPointsEntityMapper.toDomain(it)
            }

            ResourceNew.Success(
                data = entity
            )
        }
    }

    override suspend fun getPlayers(mdId: Int): ResourceNew<List<Player>> {
        val wrapper = safeApiCall(ioDispatcher) {
            cardApiService.getPlayers(endpointManager.getPlayersUrl(mdId.toString()))
        }
        return getResourceNew(wrapper) { wrapperResponse ->
            val players = wrapperResponse.data?.value?.playerList?.mapNotNull {
                it?.let { playerEntity ->
                    playerEntityMapper.toDomain(
                        playerEntity
                    )
                }
            }
            players?.let {
                ResourceNew.Success(
                    data = it
                )
            } ?: run {
                // Only a missing data, value or playerList reaches this branch, and the server's
                // meta message becomes the error text.
                ResourceNew.Error(
                    error = Throwable(wrapperResponse.meta.message)
                )
            }
        }
    }

    override suspend fun getPlayersByIds(
        mdId: Int,
        socialId: String,
        ids: List<String>
    ): ResourceNew<List<Player>> {
        val wrapper = safeApiCall(ioDispatcher) {
            cardApiService.getPlayersByIds(
                endpointManager.getPlayersByIdsUrl(
                    mdId.toString(),
                    socialId,
                    ids
                )
            )
        }
        // Here playerList holds raw JSON strings, which are parsed into PlayerEntity one by one
        // before mapping, not entities ready for the mapper.
        return getResourceNew(wrapper) { wrapperResponse ->
            val entityList = wrapperResponse.data?.value?.playerList?.let { list ->
                if(list.isNotEmpty()) {
                    try {
                        // If isJSONValid rejects the list, the whole result is null, so no element
                        // is parsed.
                        if(list.isJSONValid()) {
                            // Each string that Gson cannot parse becomes null and is dropped. For
                            // example, three strings with one malformed give two players.
                            list.mapNotNull {
                                try {
                                    Gson().fromJson(it, PlayerEntity::class.java)
                                } catch (e: Throwable) {
                                   null
                                }
                            }
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // Any Exception from the validity check or the mapping setup is printed
                        // and turned into null, which leads to the Error branch below.
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            }?.map {
                playerEntityMapper.toDomain(
                    it
                )
            }

            entityList?.let {
                ResourceNew.Success(it)
            } ?: run {
                ResourceNew.Error(
                    error = Throwable(wrapperResponse.meta.message)
                )
            }
        }
    }

    override suspend fun getTranslation(): ResourceNew<Map<String, String>> {
        val wrapper = safeApiCall(ioDispatcher) {
            cardApiService.getCardTranslations(
                endpointManager.getTranslationUrl()
            )
        }
        return getResourceNew(wrapper) { wrapperResponse ->
            val translationMap = wrapperResponse.data?.value?.translation.orEmpty()
            if (translationMap.isNotEmpty()) {
                ResourceNew.Success(
                    data = translationMap
                )
            } else {
                ResourceNew.Error(
                    error = Throwable("No translations found")
                )
            }
        }
    }

    /**
     * The URL is built from optType and socialId, and the result is Success only when data.value
     * exists.
     */
    override suspend fun getUefaCard(
        optType: String,
        type: String,
        socialId: String
    ): ResourceNew<CardDetail> {
        val wrapper = safeApiCall(ioDispatcher) {
            cardApiService.getUefaCard(
                endpointManager.getCardDetailUrl(optType, socialId)
            )
        }
        return getResourceNew(wrapper) { wrapperResponse ->
            val detail = wrapperResponse.data?.value?.let {
                cardDetailEntityMapper.toDomain(it)
            }
            detail?.let {
                ResourceNew.Success(
                    data = it
                )
            } ?: run {
                // A missing data or value falls back to an Error carrying the response's meta
                // message.
                ResourceNew.Error(
                    error = Throwable(wrapperResponse.meta.message)
                )
            }
        }
    }
    companion object {
        private const val TAG = "FeatureCardDataSourceIm"
    }
}
