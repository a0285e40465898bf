/*
 * Declares the feed contract the app reads match, fixture, composition, live and season data
 * through. Streaming lookups return a Flow, and most wrap each value in Resource. The last four
 * calls are suspend functions returning a single Resource per call rather than a stream.
 * Parameters that select data (apiType, matchId, phaseKey, competitionId, seasonId) pass straight
 * through, so their meaning is set by implementations.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow

interface FeedDataSource {
    /**
     * Unlike every other call here, this emits bare lists with no Resource wrapper.
     */
    fun getPlayerStatuses(): Flow<List<PlayerStatus>>
    fun getMatchDetails(
        apiType: String,
        matchId: String
    ): Flow<Resource<MatchDetail?>>

    /**
     * refresh defaults to false but comes before the required config, so a caller that omits
     * refresh must pass config as a named argument.
     */
    fun getCompositions(
        refresh: Boolean = false,
        config: Config
    ): Flow<Resource<Map<String, Composition>>>


    /**
     * The same default-then-required order as getCompositions applies: leaving out refresh forces
     * phaseKey to be named.
     */
    fun getFixtures(
        refresh: Boolean = false,
        phaseKey: String,
    ): Flow<Resource<List<Fixture>>>


    fun getLiveScores(
        apiType: String
    ): Flow<Resource<LiveScore?>>

    /**
     * FlowPreview is an opt-in marker, so any caller of this no-argument overload must opt in too;
     * the matchId overload below carries no such requirement.
     */
    @FlowPreview
    fun getLivePlayerPoints(): Flow<Resource<LivePlayerPoints?>>

    fun getLivePlayerPoints(matchId: String): Flow<Resource<LivePlayerPoints?>>

    suspend fun getDomesticFormDetails(
        apiType: String,
        competitionId: String,
        seasonId: String
    ): Resource<List<DomesticForm>>

    suspend fun getSeasonStats(
        competitionId: String,
        seasonId: String
    ): Resource<List<SeasonStats>>

    suspend fun getSeasonRecap(
        seasonId: String
    ): Resource<UserSeasonRecapInfo>

    suspend fun getPlayerOfTheMatchByMd(competition: String, md: Int, seasonId: String): Resource<List<POTMPlayer>>
}
