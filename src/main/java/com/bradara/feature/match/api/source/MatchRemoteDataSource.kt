/*
 * Wraps the match endpoints of IMatchApi so that each suspend method switches to Dispatchers.IO,
 * makes one call and turns its outcome into a nullable result. A NetworkResponse.Success yields
 * its body. Any other response variant, and anything thrown during the call, yields null, so
 * callers cannot tell a failed request from an empty one. The only shared state is the injected
 * matchApi, so the methods have no required call order.
 */
package com.bradara.feature.match.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.event.VarInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MatchRemoteDataSource @Inject constructor(
    private val matchApi: IMatchApi,
) {

    /**
     * Returns the Success body, whose nullable type is inferred from getLineups, or null for any
     * non-Success response.
     */
    suspend fun loadMatchLineUp(matchId: String) = withContext(Dispatchers.IO) {
        try {
            when (val apiResponse = matchApi.getLineups(matchId = matchId)) {
                is NetworkResponse.Success -> apiResponse.body
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun loadMatchCalendar(
        offset: Double,
        ids: Array<String>,
        startDate: String,
        endDate: String
    ) = withContext(Dispatchers.IO) {
        try {
            // The competition ids are turned into a list and joined by joinListSafely; if that
            // returns null, orEmpty sends an empty string in place of the joined value.
            when (val apiResponse = matchApi.getMatchCalendar(
                competitions = ids.toList().joinListSafely().orEmpty(),
                utcOffset = offset,
                startDate = startDate,
                endDate = endDate
            )) {
                is NetworkResponse.Success -> apiResponse.body
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The filter is sent as is, and the offset is always 0 here.
     */
    suspend fun loadMatchEvents(matchId: String, filter: String, limit: Int) =
        withContext(Dispatchers.IO) {
            try {
                // minVersion is always passed as null here, alongside the fixed offset of 0.
                when (val apiResponse = matchApi.getMatchEvents(
                    matchId = matchId,
                    filter = filter,
                    limit = limit,
                    offset = 0,
                    minVersion = null,
                )) {
                    // Drops VAR events whose reason is NONE (the response carries no cancelled
                    // state). Events with no varInfo are kept, since a null reason is not NONE.
                    is NetworkResponse.Success -> apiResponse.body.filterNot {
                        // For example, a body holding three events whose varInfo reasons are NONE,
                        // some other reason, and varInfo null keeps the second and third event.
                        it.varInfo?.reason == VarInfo.Reason.NONE
                    }
                    else -> null
                }
            } catch (e: Throwable) {
                null
            }
        }

    suspend fun loadMatch(matchId: String) = withContext(Dispatchers.IO) {
        try {
            // minVersion is always null here, so only matchId varies between calls.
            when (val apiResponse = matchApi.getMatch(matchId = matchId, minVersion = null)) {
                is NetworkResponse.Success -> apiResponse.body
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun loadMatches(
        limit: Int?,
        offset: Int?,
        competitionId: String?,
        kickOffDistance: Int?,
        groupId: String?,
        matchType: String?,
        matchDayId: String?,
        order: String?,
        roundId: String?,
        fromDate: String?,
        toDate: String?,
        seasonYear: String?,
        status: String?,
        teamId: String?,
        roundMode: String?,
        phase: String?,
        matchId: String?,
        seasonsRange: String?,
        opponentTeamIds: String?,
        utcOffset: Double?
    ) = withContext(Dispatchers.IO) {
        // A Success body is returned unchanged; any other response or a thrown error gives null,
        // as in the other loaders.
        try {
            // Every filter passes through as given; a null one is left out of the query.
            when (val apiResponse = matchApi.getMatches(
                limit = limit,
                offset = offset,
                competitionId = competitionId,
                kickOffDistance = kickOffDistance,
                groupId = groupId,
                matchType = matchType,
                matchDayId = matchDayId,
                order = order,
                roundId = roundId,
                fromDate = fromDate,
                toDate = toDate,
                seasonYear = seasonYear,
                status = status,
                teamId = teamId,
                roundMode = roundMode,
                phase = phase,
                matchId = matchId,
                seasonsRange = seasonsRange,
                opponentTeamIds = opponentTeamIds,
                utcOffset = utcOffset
            )) {
                is NetworkResponse.Success -> apiResponse.body
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun loadLiveScore(competitionIds: List<String>) = withContext(Dispatchers.IO) {
        try {
            // The list of competition ids is joined into one parameter value, with orEmpty
            // standing in when joinListSafely returns null.
            val apiResponse = matchApi.getLiveScores(competitionId = competitionIds.joinListSafely().orEmpty())
            // The labelled returns give the same result as the implicit last-expression form used
            // by the other methods.
            return@withContext when (apiResponse) {
                is NetworkResponse.Success -> {
                    apiResponse.body
                }
                else -> null

            }
        } catch (e: Throwable) {
            // Any error thrown while joining ids or calling the endpoint ends here as null.
            return@withContext null
        }
    }

}
