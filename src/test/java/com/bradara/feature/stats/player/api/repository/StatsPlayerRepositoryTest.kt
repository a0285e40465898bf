/*
 * Checks StatsPlayerRepository.loadPlayerRankingLeaderStats through the real remote data source.
 * The service underneath is a fake that records what it was sent and returns a chosen response.
 * Asking for goals_conceded also asks for played_time without changing the caller's request, and
 * other stats go through unchanged. The phase is sent as its enum name. A server error and an
 * exception thrown by the service both end as an empty list.
 */
package com.bradara.feature.stats.player.api.repository

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.StatsPlayerRequestParams
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.player.api.IMatchStatsPlayerApi
import com.bradara.feature.stats.player.api.IStatsPlayerApi
import com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource
import com.haroldadmin.cnradapter.NetworkResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The older player leaders request, through its data source, on a recording fake of the service. */
class StatsPlayerRepositoryTest {

    /**
     * Records the phase and stat set of the latest call, then returns whatever the answer lambda
     * gives back; the lambda may also throw.
     */
    private class FakeStatsPlayerApi(
        private val answer: () -> NetworkResponse<List<PlayerRanking>, Unit>,
    ) : IStatsPlayerApi {
        var sentPhase: String? = null
        var sentStats: Set<String>? = null

        override suspend fun getPlayerRankingLeader(
            competitionId: String,
            limit: Int,
            optionalFields: List<StatsRequestOptionalField>?,
            phase: String,
            seasonYear: String,
            stat: Set<String>,
        ): NetworkResponse<List<PlayerRanking>, Unit> {
            sentPhase = phase
            sentStats = stat
            return answer()
        }
    }

    /**
     * The match stats service is an empty object, as only the leader request is exercised.
     */
    private fun repository(api: IStatsPlayerApi) =
        StatsPlayerRepository(StatsPlayerRemoteDataSource(api, object : IMatchStatsPlayerApi {}))

    /**
     * Builds a tournament-phase request for competition 1 and season 2025 with the given stat
     * names.
     */
    private fun params(vararg stats: String) = StatsPlayerRequestParams(
        competitionId = "1",
        optionalFields = null,
        phase = CompetitionPhaseModel.TOURNAMENT,
        seasonYear = "2025",
        stat = stats.toList(),
    )

    @Test
    fun goalsConcededAlsoAsksForPlayedTimeAndSendsThePhaseByName() = runBlocking {
        val leaders = listOf(PlayerRanking("goals_conceded", emptyList()))
        val api = FakeStatsPlayerApi { NetworkResponse.Success(leaders) }
        val request = params("goals_conceded")

        val result = repository(api).loadPlayerRankingLeaderStats(request)

        assertEquals(leaders, result)
        // played_time is added to the set sent to the service alongside goals_conceded.
        assertEquals(setOf("goals_conceded", "played_time"), api.sentStats)
        // The phase enum reaches the service as the string TOURNAMENT.
        assertEquals("TOURNAMENT", api.sentPhase)
        // The caller's request still lists only goals_conceded, so the extra stat is not written
        // back into it.
        assertEquals(listOf("goals_conceded"), request.stat)
    }

    @Test
    fun otherStatsGoAsAsked() = runBlocking {
        val api = FakeStatsPlayerApi { NetworkResponse.Success(emptyList()) }

        repository(api).loadPlayerRankingLeaderStats(params("goals"))

        // goals goes alone, with nothing added.
        assertEquals(setOf("goals"), api.sentStats)
    }

    @Test
    fun aFailedResponseOrAThrownExceptionGivesAnEmptyList() = runBlocking {
        val failed = FakeStatsPlayerApi { NetworkResponse.ServerError(null, null) }
        // Throws from inside the suspend call, the way a network failure would surface.
        val offline = FakeStatsPlayerApi { throw IOException("offline") }

        assertEquals(emptyList<PlayerRanking>(), repository(failed).loadPlayerRankingLeaderStats(params("goals")))
        assertEquals(emptyList<PlayerRanking>(), repository(offline).loadPlayerRankingLeaderStats(params("goals")))
    }
}
