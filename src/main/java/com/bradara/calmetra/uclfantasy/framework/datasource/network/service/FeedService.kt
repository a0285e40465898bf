/*
 * Declares the Retrofit GET calls that load feed data as suspend functions. All methods except
 * getConfiguration take their address at call time through @Url. An absolute URL there replaces
 * the base URL, and a relative one is resolved against it. getConfiguration uses a fixed path
 * relative to the base URL. Each response body is parsed into BaseResponse around the feed model,
 * except getMixed. A non-2xx response makes a call throw instead of returning.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.service

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.MatchDetailEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.domestic_form.DomesticFormE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.TranslationResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.LiveScoreEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points.LivePlayerPointsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.PlayerStatsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.potm.POTMPlayerE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.season_recap.SeasonRecapValue
import com.bradara.calmetra.uclfantasy.framework.datasource.model.stats.SeasonStatsE

import retrofit2.http.GET
import retrofit2.http.Url

interface FeedService {

    @GET
    suspend fun getFixtures(
        @Url url: String,
    ): BaseResponse<List<FixtureEntity>>

    @GET
    suspend fun getPlayers(@Url url: String): BaseResponse<PlayerResponse>

    /**
     * Uses the same response type as getPlayers, so only the URL the caller builds tells the two
     * requests apart.
     */
    @GET
    suspend fun getPlayersByIds(
        @Url url: String,
    ): BaseResponse<PlayerResponse>

    /**
     * This path is resolved against the base URL configured on the Retrofit instance, so it cannot
     * point to another host.
     */
    @GET("services/feeds/config/app-new.json")
    suspend fun getConfiguration(): BaseResponse<ConfigEntity>

    @GET
    suspend fun getCompositions(@Url url: String): BaseResponse<CompositionResponse>

    @GET
    suspend fun getPlayerOfTheMatchByMd(
        @Url url: String,
    ): BaseResponse<List<POTMPlayerE>>

    @GET
    suspend fun getSeasonStats(
        @Url url: String,
    ): BaseResponse<List<SeasonStatsE>>

    @GET
    suspend fun getDomesticFormDetails(
        @Url url: String,
    ): BaseResponse<List<DomesticFormE>>

    /**
     * The body is converted straight to an Int with no BaseResponse wrapper, so the response must
     * be a bare number.
     */
    @GET
    suspend fun getMixed(@Url url: String): Int

    @GET
    suspend fun getTranslations(@Url url: String): BaseResponse<TranslationResponse>

    @GET
    suspend fun getPlayerStats(@Url url: String): BaseResponse<PlayerStatsEntity>

    @GET
    suspend fun getSeasonRecap(@Url url: String): BaseResponse<SeasonRecapValue>

    @GET
    suspend fun getLivePlayerPoints(@Url url: String): BaseResponse<LivePlayerPointsEntity>

    /**
     * Returns a single MatchDetailEntity, while fixtures, player of the match, season stats and
     * domestic form come back as lists.
     */
    @GET
    suspend fun getMatchDetails(
        @Url url: String,
    ): BaseResponse<MatchDetailEntity>

    @GET
    suspend fun getConstraints(
        @Url url: String,
    ): BaseResponse<ConstraintsEntity>

    @GET
    suspend fun getLiveScores(
        @Url url: String,
    ): BaseResponse<LiveScoreEntity>
}
