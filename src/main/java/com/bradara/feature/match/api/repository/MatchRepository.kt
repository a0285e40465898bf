package com.bradara.feature.match.api.repository

import com.bradara.feature.match.api.model.LiveScore
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.api.model.lineup.LineupResponse
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import javax.inject.Inject

/**
 * The match data that the features read. Each call goes to the match API through
 * MatchRemoteDataSource and gives null when the request fails.
 */
class MatchRepository @Inject constructor(
    val remoteDataSource: MatchRemoteDataSource,
    val localDataSource: MatchLocalDataSource,
) {

    /** The header video shows unless the user hid it for this match. */
    fun isVideoPagerVisible(matchId: String): Boolean = matchId !in localDataSource.favoriteMatchIds

    suspend fun getMatch(matchId: String): Match? = remoteDataSource.loadMatch(matchId)

    /**
     * The filters of the matches endpoint, in its order; a null filter is not sent.
     */
    suspend fun getMatches(
        limit: Int? = null,
        offset: Int? = null,
        competitionId: String? = null,
        kickOffDistance: Int? = null,
        groupId: String? = null,
        matchType: String? = null,
        matchDayId: String? = null,
        order: String? = null,
        roundId: String? = null,
        fromDate: String? = null,
        toDate: String? = null,
        seasonYear: String? = null,
        status: String? = null,
        teamId: String? = null,
        roundMode: String? = null,
        phase: String? = null,
        matchId: String? = null,
        seasonsRange: String? = null,
        opponentTeamIds: String? = null,
        utcOffset: Double? = null,
    ): List<Match>? = remoteDataSource.loadMatches(
        limit, offset, competitionId, kickOffDistance, groupId, matchType, matchDayId, order, roundId, fromDate,
        toDate, seasonYear, status, teamId, roundMode, phase, matchId, seasonsRange, opponentTeamIds, utcOffset
    )

    suspend fun getLiveScores(competitionIds: List<String>): List<LiveScore>? =
        remoteDataSource.loadLiveScore(competitionIds)

    suspend fun getLineup(matchId: String): LineupResponse? = remoteDataSource.loadMatchLineUp(matchId)

    /**
     * The events of a match for the given filter (such as ALL or LINEUP), at most [limit] of them.
     */
    suspend fun getMatchEvents(matchId: String, filter: String, limit: Int = EVENTS_LIMIT): List<EventResponse>? =
        remoteDataSource.loadMatchEvents(matchId, filter, limit)

    private companion object {
        const val EVENTS_LIMIT = 100
    }
}
