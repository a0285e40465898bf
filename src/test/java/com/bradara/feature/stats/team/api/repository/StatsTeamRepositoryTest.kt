/*
 * Checks StatsTeamRepository.loadStatsTeamRanking through the real remote data source on a fake
 * team stats service. Only getTeamRanking is answered, and the other two service calls fail the
 * test if they are reached. The fake records its arguments in the service's parameter order. That
 * lets the test see that limit and offset land in their own slots, that field names become
 * StatsRequestOptionalField values and that null rows are removed. An error response and a null
 * response both give an empty list.
 */
package com.bradara.feature.stats.team.api.repository

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamRanking
import com.bradara.feature.stats.common.models.TeamStatistic
import com.bradara.feature.stats.team.api.IStatsTeamApi
import com.bradara.feature.stats.team.api.source.StatsTeamRemoteDataSource
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The older team ranking request, on a recording fake of the team stats service. */
class StatsTeamRepositoryTest {

    private class FakeStatsTeamApi(
        private val ranking: NetworkResponse<List<TeamStatistic?>, Unit>?,
    ) : IStatsTeamApi {
        /**
         * Arguments of the latest ranking call, in the order the service declares them.
         */
        var sent: List<Any?>? = null

        /**
         * Throws if called, so any request to this endpoint fails the test.
         */
        override suspend fun getTeamStatistics(
            competitionId: String, optionalFields: String?, phase: String?, seasonYear: String?, stat: String, teamId: String,
        ): NetworkResponse<List<TeamStatistic?>, Unit>? = error("not asked")

        override suspend fun getTeamRankingLeader(
            competitionId: String, limit: Int, optionalFields: String?, phase: String?, seasonYear: String?, stat: Set<String>,
        ): NetworkResponse<List<TeamRanking>, Unit>? = error("not asked")

        override suspend fun getTeamRanking(
            competitionId: String,
            limit: Int,
            offset: Int,
            optionalFields: List<StatsRequestOptionalField>?,
            order: String?,
            phase: CompetitionPhaseModel?,
            seasonYear: String?,
            stat: String?,
        ): NetworkResponse<List<TeamStatistic?>, Unit>? {
            sent = listOf(competitionId, limit, offset, optionalFields, order, phase, seasonYear, stat)
            return ranking
        }
    }

    /**
     * Offset 20 and limit 10 differ, so a swap between them would show in the recorded arguments.
     * The field name "TEAM" is expected to arrive as StatsRequestOptionalField.TEAM.
     */
    private suspend fun load(api: IStatsTeamApi) = StatsTeamRepository(StatsTeamRemoteDataSource(api)).loadStatsTeamRanking(
        teamIds = listOf("50051", "52682"),
        fields = listOf("TEAM"),
        seasonId = "2025",
        phaseIds = emptyList(),
        competitionPhase = CompetitionPhaseModel.TOURNAMENT,
        locale = "en",
        offset = 20,
        limit = 10,
    )

    @Test
    fun theRankingSendsLimitAndOffsetInTheirPlacesAndDropsNullRows() = runBlocking {
        val row = TeamStatistic("50051", emptyList(), null)
        // One real row and one null row.
        val api = FakeStatsTeamApi(NetworkResponse.Success(listOf(row, null)))

        val result = load(api)

        // The null row is removed. The check below skips the competition id at index 0 and the
        // stat at index 7, and compares indexes 1 to 6.
        assertEquals(listOf(row), result)
        // limit, offset, optional fields, order, phase and season year, in the service's order
        assertEquals(
            listOf<Any?>(10, 20, listOf(StatsRequestOptionalField.TEAM), null, CompetitionPhaseModel.TOURNAMENT, "2025"),
            api.sent?.subList(1, 7),
        )
    }

    @Test
    fun aFailedOrMissingResponseGivesAnEmptyList() = runBlocking {
        assertEquals(emptyList<TeamStatistic>(), load(FakeStatsTeamApi(NetworkResponse.ServerError(null, null))))
        // A null response from the service is handled like a failed one.
        assertEquals(emptyList<TeamStatistic>(), load(FakeStatsTeamApi(null)))
    }
}
