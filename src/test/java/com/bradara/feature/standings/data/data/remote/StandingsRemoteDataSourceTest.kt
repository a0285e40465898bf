/*
 * Checks StandingsRemoteDataSource against two fake APIs that record the arguments they get. The
 * standings fake stores its filters under their parameter names and always returns the one group
 * below. The Minerva fake stores its query and answers with a server error. The first test expects
 * team and group ids to reach the parameters of the same names, and rows without any team id to be
 * dropped. The second expects a null season to be sent as "current" and a failed call to give an
 * empty list.
 */
package com.bradara.feature.standings.data.data.remote

import com.bradara.feature.standings.data.data.remote.api.IMinervaStandingsApi
import com.bradara.feature.standings.data.data.remote.api.IStandingsApi
import com.bradara.feature.common.api.competition.models.Round
import com.bradara.feature.match.api.model.Group
import com.bradara.feature.standings.data.model.GroupStandings
import com.bradara.feature.standings.data.model.StandingItem
import com.bradara.feature.standings.data.model.StandingsRound
import com.bradara.feature.standings.data.model.StandingsTeam
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StandingsRemoteDataSourceTest {

    /**
     * teamId goes on the nested team and rowTeamId on the row itself. The rank also makes the
     * team's name, "T" followed by the rank.
     */
    private fun row(teamId: String?, rowTeamId: String?, rank: Int) = StandingItem(
        team = StandingsTeam(teamId, null, null, null, null, null, null, null, "", null, null, null, "T$rank", false, "CLUB"),
        teamId = rowTeamId, formGuide = null, rank = rank, rankTrend = null, played = null, won = null,
        wonAway = null, wonHome = null, drawn = null, lost = null, lostAway = null, lostHome = null, goalsFor = null,
        goalsForAway = null, goalsForHome = null, goalsAgainst = null, goalDifference = null, points = null,
        compensationPoints = null, totalPoints = null, opponentsPoints = null, opponentsGoalDifference = null,
        opponentsGoalScored = null, groupFairPlayCoefficient = null, rankingCoefficient = null, isLive = null,
        isTied = null, isBanned = null,
    )

    // Three rows: one with a team id, one whose team has none but the row has, one with neither.
    private val group = GroupStandings(
        status = GroupStandings.Status.LIVE,
        group = Group("g1", 1, "1", "r1", null, null, null, null, "2026"),
        round = StandingsRound(true, "1", null, null, "r1", Round.Mode.GROUP, Round.Phase.TOURNAMENT, 4),
        items = listOf(row("50", null, 1), row(null, "51", 2), row(null, null, 3)),
        qualificationLabels = null,
    )

    /**
     * Each fake call replaces its whole map. The maps start empty, so a call that never happens
     * shows up as null lookups.
     */
    private var standingsQuery: Map<String, Any?> = emptyMap()
    private var minervaQuery: Map<String, Any?> = emptyMap()

    private val standingsApi = object : IStandingsApi {
        override suspend fun fetchStandings(
            competitionId: String?, seasonYear: String?, roundId: String?, groupIds: Set<String>?,
            teamIds: Set<String>?, phase: String?,
        ): NetworkResponse<List<GroupStandings>, Unit> {
            // roundId is not recorded, so nothing here checks it.
            standingsQuery = mapOf("competitionId" to competitionId, "seasonYear" to seasonYear,
                "groupIds" to groupIds, "teamIds" to teamIds, "phase" to phase)
            // The same three rows come back whatever the filters are, so any row missing from the
            // result was dropped by the data source.
            return NetworkResponse.Success(listOf(group))
        }
    }

    private val minervaApi = object : IMinervaStandingsApi {
        override suspend fun fetchStandings(
            competitionId: String, phase: String?, seasonYear: String, formGuideLength: Int?, language: String,
        ): NetworkResponse<List<GroupStandings>, Unit> {
            minervaQuery = mapOf("phase" to phase, "seasonYear" to seasonYear, "formGuideLength" to formGuideLength)
            // A server error with no body and no code.
            return NetworkResponse.ServerError(null, null)
        }
    }

    private val dataSource = StandingsRemoteDataSource(standingsApi, minervaApi)

    @Test
    fun sendsEachFilterUnderItsOwnNameAndKeepsOnlyRowsWithATeamId() = runBlocking {
        // Team ids and group ids are both one-string sets. Only the parameter names they are
        // recorded under tell them apart.
        val standings = dataSource.loadStandings("1", "2026", setOf("50"), setOf("g1"), "TOURNAMENT")

        assertEquals(setOf("50"), standingsQuery["teamIds"])
        assertEquals(setOf("g1"), standingsQuery["groupIds"])
        assertEquals("2026", standingsQuery["seasonYear"])
        // The row without its own team id takes the row's; the row with neither is dropped.
        assertEquals(listOf("50", "51"), standings.single().items.map { it.team.id })
    }

    @Test
    fun asksMinervaForTheCurrentSeasonAndGivesNoStandingsOnAFailedCall() = runBlocking {
        // The season argument is null here, which the test expects to be sent to Minerva as
        // "current".
        val standings = dataSource.loadStandingsMinerva("1", null, "TOURNAMENT", 3)

        assertEquals("current", minervaQuery["seasonYear"])
        assertEquals("TOURNAMENT", minervaQuery["phase"])
        // The server error gives an empty list rather than throwing.
        assertTrue(standings.isEmpty())
    }
}
