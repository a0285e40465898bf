package com.bradara.calmetra.uclfantasy.framework.datasource.network.service

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.FeatureCardConfigEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.detail.CardDetailEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.TranslationResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points.LivePlayerPointsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerStringResponse
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The feature card's feeds and card service; the addresses come whole from CardEndpointManager,
 * except the card config's, which is resolved against the base URL.
 */
interface FeatureCardApiService {

    @GET("services/feeds/config/card.json")
    suspend fun getCardConfiguration(): BaseResponse<FeatureCardConfigEntity>

    @GET
    suspend fun getLivePlayerPoints(@Url url: String): BaseResponse<LivePlayerPointsEntity>

    @GET
    suspend fun getPlayers(@Url url: String): BaseResponse<PlayerResponse>

    /** The players come as one JSON text each. */
    @GET
    suspend fun getPlayersByIds(@Url url: String): BaseResponse<PlayerStringResponse>

    @GET
    suspend fun getCardTranslations(@Url url: String): BaseResponse<TranslationResponse>

    @GET
    suspend fun getUefaCard(@Url url: String): BaseResponse<CardDetailEntity>
}
