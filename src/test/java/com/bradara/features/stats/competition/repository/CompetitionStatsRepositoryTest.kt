/*
 * Replaces ICompetitionStatsApi with a java.lang.reflect.Proxy and checks how
 * CompetitionStatsRepository and CompetitionStatsDataSource turn a typed team ranking request into
 * plain call arguments. The proxy accepts only getTeamRanking, records its arguments and answers
 * an empty success.
 */
package com.bradara.features.stats.competition.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamStatistic
import com.bradara.features.stats.competition.di.ICompetitionStatsApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The paged team ranking (the stats team detail list) reaches the API with each value in its own query. */
class CompetitionStatsRepositoryTest {

    @Test
    fun teamRankingPageIsSentAsLimitOffsetOptionalFieldsAndSeason() = runBlocking<Unit> {
        var sent: List<Any?> = emptyList()
        // Any other method throws, so a repository that calls something else fails at once. The
        // handler returns the response directly, which the suspend caller takes as an immediate
        // result.
        val api = Proxy.newProxyInstance(
            ICompetitionStatsApi::class.java.classLoader, arrayOf(ICompetitionStatsApi::class.java)
        ) { _, method, args ->
            if (method.name != "getTeamRanking") throw UnsupportedOperationException(method.name)
            sent = args.dropLast(1) // the continuation
            NetworkResponse.Success<List<TeamStatistic>, Unit>(emptyList())
        } as ICompetitionStatsApi

        val result = CompetitionStatsRepository(CompetitionStatsDataSource(api)).loadTeamRanking(
            compIds = listOf("1"),
            limit = 100,
            offset = 200,
            optionalFields = listOf(StatsRequestOptionalField.TEAM),
            phase = CompetitionPhaseModel.TOURNAMENT,
            year = "2025",
            statsKey = setOf("goals"),
        )

        // The empty success list comes back unchanged. In the recorded values the optional fields
        // list becomes "TEAM" and the phase its name. An order of DESC appears that
        // loadTeamRanking was not given.
        assertEquals(emptyList<TeamStatistic>(), result)
        // competitionId, limit, offset, optionalFields, order, phase, seasonYear, stats
        assertEquals(listOf("1", 100, 200, "TEAM", "DESC", "TOURNAMENT", "2025", setOf("goals")), sent)
    }
}
