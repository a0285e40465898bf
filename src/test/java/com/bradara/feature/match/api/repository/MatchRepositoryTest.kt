/*
 * Runs MatchRepository over its real remote and local data sources, with a fake IMatchApi
 * underneath. The fake answers the events call with a fixed list and records the query, gives a
 * network error for getMatch, and throws on every other call, so the test fails if the repository
 * reaches for anything else. The check covers which events survive the VAR filter, what query
 * reaches the API and what a failed call gives back.
 */
package com.bradara.feature.match.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.LiveScore
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchCalendar
import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.api.model.event.EventType
import com.bradara.feature.match.api.model.event.VarInfo
import com.bradara.feature.match.api.model.lineup.LineupResponse
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException

/** Match events come without the VAR checks whose reason is NONE; a failed call gives null. */
class MatchRepositoryTest {

    private class Api(private val events: List<EventResponse>) : IMatchApi {
        /**
         * Holds the match id, filter and offset of the last events call; the limit and the version
         * are not recorded.
         */
        var eventsQuery: List<Any?>? = null

        override suspend fun getMatchEvents(
            matchId: String, filter: String, limit: Int, offset: Int, minVersion: String?
        ): NetworkResponse<List<EventResponse>, Unit> {
            eventsQuery = listOf(matchId, filter, offset)
            return NetworkResponse.Success(events)
        }

        /**
         * This network error is what makes getMatch give null.
         */
        override suspend fun getMatch(matchId: String, minVersion: String?): NetworkResponse<Match, Unit> =
            NetworkResponse.NetworkError(IOException("offline"))

        /**
         * This call and the ones below throw, so any use of them from the repository fails the
         * test.
         */
        override suspend fun getLiveScores(competitionId: String): NetworkResponse<List<LiveScore>, Unit> =
            throw UnsupportedOperationException()

        override suspend fun getMatches(
            limit: Int?, offset: Int?, competitionId: String?, kickOffDistance: Int?, groupId: String?,
            matchType: String?, matchDayId: String?, order: String?, roundId: String?, fromDate: String?,
            toDate: String?, seasonYear: String?, status: String?, teamId: String?, roundMode: String?,
            phase: String?, matchId: String?, seasonsRange: String?, opponentTeamIds: String?, utcOffset: Double?,
        ): NetworkResponse<List<Match>, Unit> = throw UnsupportedOperationException()

        override suspend fun getMatchCalendar(
            competitions: String, utcOffset: Double, startDate: String, endDate: String
        ): NetworkResponse<MatchCalendar, Unit> = throw UnsupportedOperationException()

        override suspend fun getLineups(matchId: String): NetworkResponse<LineupResponse, Unit> =
            throw UnsupportedOperationException()
    }

    /**
     * The events differ only in their id and VAR info.
     */
    private fun event(id: String, varInfo: VarInfo?) =
        EventResponse(id, "2036000", null, EventType.GOAL, null, null, null, null, null, null, varInfo)

    @Test
    fun eventsDropVarChecksWithoutReasonAndFailuresGiveNull() = runBlocking {
        // Only a NONE reason drops an event: review has a null reason and its NONE in the result
        // field, so it stays.
        val api = Api(
            listOf(
                event("plain", null),
                event("no-reason", VarInfo(null, null, null, VarInfo.Reason.NONE, null, VarInfo.Status.OFFICIAL_REVIEW)),
                event("review", VarInfo(null, null, null, null, VarInfo.Result.NONE, VarInfo.Status.OFFICIAL_REVIEW)),
            )
        )
        val repository = MatchRepository(MatchRemoteDataSource(api), MatchLocalDataSource())

        assertEquals(listOf("plain", "review"), repository.getMatchEvents("2036000", "ALL")?.map { it.id })
        // The repository asks for the first page, at offset 0, with the filter passed through
        // unchanged.
        assertEquals(listOf("2036000", "ALL", 0), api.eventsQuery)
        // getMatch turns the fake's network error into null rather than throwing.
        assertNull(repository.getMatch("2036000"))
    }
}
