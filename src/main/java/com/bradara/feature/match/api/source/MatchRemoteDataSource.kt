package com.bradara.feature.match.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.event.VarInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each loader runs its call on Dispatchers.IO and yields the body only on NetworkResponse.Success.
 * Any other response, or any thrown error, gives null, so callers cannot tell failure kinds apart.
 */
class MatchRemoteDataSource(
    private val matchApi: IMatchApi,
) {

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
            // orEmpty keeps the ids argument non-null even when joinListSafely returns null.
            when (val apiResponse = matchApi.getMatchCalendar(
                ids = joinListSafely(ids.toList()).orEmpty(),
                offset = offset,
                dateFrom = startDate,
                dateTo = endDate
            )) {
                is NetworkResponse.Success -> apiResponse.body
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The filter is sent as the event type, and seconds is always 0 here.
     */
    suspend fun loadMatchEvents(matchId: String, filter: String, limit: Int) =
        withContext(Dispatchers.IO) {
            try {
                when (val apiResponse = matchApi.getMatchEvents(
                    matchId = matchId,
                    type = filter,
                    limit = limit,
                    seconds = 0,
                )) {
                    // Drops cancelled VAR events, and those with unknown state whose reason is NONE
                    is NetworkResponse.Success -> apiResponse.body.filterNot {
                        // Events with no varInfo are kept, since a null cancelled fails the first
                        // test and a null reason is not NONE.
                        it.varInfo?.cancelled == true || (it.varInfo?.cancelled == null && it.varInfo?.reason == VarInfo.Reason.NONE)
                    }
                    else -> null
                }
            } catch (e: Throwable) {
                null
            }
        }

    suspend fun loadMatch(matchId: String) = withContext(Dispatchers.IO) {
        try {
            when (val apiResponse = matchApi.getMatch(matchId = matchId)) {
                is NetworkResponse.Success -> apiResponse.body
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun loadMatches(
        page: Int,
        limit: Int,
        matchIds: Array<String>?,
        season: Int?,
        round: String?,
        phase: String?,
        clubId: List<String>?,
        dateFrom: String?,
        dateTo: String?,
        competitionId: String?,
        seasonId: String?,
        stageId: String?,
        roundId: String?,
        groupId: String?,
        teamId: String?,
        venueId: String?,
        status: String?,
        sortOrder: String?,
        matchTags: List<String>?,
        localTZOffset: Double?
    ) = withContext(Dispatchers.IO) {
        try {
            // Unlike the calendar and live score loaders, null lists here pass through
            // joinListSafely without orEmpty, so ids, clubId and matchTags may reach the API as
            // null.
            when (val apiResponse = matchApi.getMatches(
                pageNo = page,
                pageSize = limit,
                ids = joinListSafely(matchIds?.toList()),
                season = season,
                round = round,
                phase = phase,
                clubId = joinListSafely(clubId),
                dateFrom = dateFrom,
                dateTo = dateTo,
                competitionId = competitionId,
                seasonId = seasonId,
                stageId = stageId,
                roundId = roundId,
                groupId = groupId,
                teamId = teamId,
                venueId = venueId,
                status = status,
                sortOrder = sortOrder,
                matchTags = joinListSafely(matchTags),
                timeZoneOffset = localTZOffset
            )) {
                is NetworkResponse.Success -> apiResponse.body
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun loadLiveScore(matchIds: List<String>) = withContext(Dispatchers.IO) {
        try {
            // As in the calendar call, orEmpty keeps ids non-null whatever joinListSafely returns.
            val apiResponse = matchApi.getLiveScores(ids = joinListSafely(matchIds.toList()).orEmpty())
            return@withContext when (apiResponse) {
                is NetworkResponse.Success -> {
                    apiResponse.body
                }
                else -> null

            }
        } catch (e: Throwable) {
            return@withContext null
        }
    }

}
