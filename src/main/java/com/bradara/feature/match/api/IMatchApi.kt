/*
 * Declares the Retrofit endpoints for match data under the v5 paths: live scores, filtered match
 * lists, a match calendar, lineups, events and a single match. Every call is a suspend function
 * returning a NetworkResponse whose error type is Unit, so no error body type is modelled.
 */
package com.bradara.feature.match.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.match.api.model.LiveScore
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchCalendar
import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.api.model.lineup.LineupResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IMatchApi {

  /**
   * The optionalFields query is fixed in the path string, so each request also asks for player
   * events, and competitionId is appended as a second query parameter.
   */
  @GET("v5/livescore?optionalFields=PLAYER_EVENTS")
  suspend fun getLiveScores(@Query("competitionId") competitionId: String): NetworkResponse<List<LiveScore>, Unit>

  @GET("v5/matches")
  suspend fun getMatches(
    @Query("limit") limit: Int?,
    @Query("offset") offset: Int?,
    @Query("competitionId") competitionId: String?,
    @Query("kickOffDistance") kickOffDistance: Int?,
    @Query("groupId") groupId: String?,
    @Query("matchType") matchType: String?,
    @Query("matchDayId") matchDayId: String?,
    @Query("order") order: String?,
    @Query("roundId") roundId: String?,
    @Query("fromDate") fromDate: String?,
    @Query("toDate") toDate: String?,
    @Query("seasonYear") seasonYear: String?,
    @Query("status") status: String?,
    @Query("teamId") teamId: String?,
    @Query("roundMode") roundMode: String?,
    @Query("phase") phase: String?,
    @Query("matchId") matchId: String?,
    @Query("seasonsRange") seasonsRange: String?,
    @Query("opponentTeamIds") opponentTeamIds: String?,
    @Query("utcOffset") utcOffset: Double?,
  ): NetworkResponse<List<Match>, Unit>

  @GET("v5/match-calendar")
  suspend fun getMatchCalendar(
    @Query("competitionIds") competitions: String,
    @Query("utcOffset") utcOffset: Double,
    @Query("startDate") startDate: String,
    @Query("endDate") endDate: String
  ): NetworkResponse<MatchCalendar, Unit>

  @GET("v5/matches/{matchId}/lineups")
  suspend fun getLineups(@Path("matchId") matchId: String): NetworkResponse<LineupResponse, Unit>

  /**
   * Events are paged by limit and offset. minVersion may be null, and it is then left out of the
   * request.
   */
  @GET("v5/matches/{matchId}/events")
  suspend fun getMatchEvents(
    @Path("matchId") matchId: String,
    @Query("filter") filter: String,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int,
    @Query("minVersion") minVersion: String?
  ): NetworkResponse<List<EventResponse>, Unit>

  @GET("v5/matches/{matchId}")
  suspend fun getMatch(
    @Path("matchId") matchId: String,
    @Query("minVersion") minVersion: String?
  ): NetworkResponse<Match, Unit>
}
