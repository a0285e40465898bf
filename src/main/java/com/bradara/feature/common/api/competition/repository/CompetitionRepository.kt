/*
 * Fetches competition data (seasons, players, teams, round participants and coefficients) through
 * the injected remote data source and turns its NetworkResponse results into plain values. Most
 * methods return the Success body and give null or an empty list for any other response, while
 * exceptions are logged with Timber at debug level and swallowed. The round-based team methods
 * send one request per competition id in turn, merge the participants, deduplicate teams by id and
 * sort them by displayName. Nothing is shared between calls apart from the data source, so the
 * methods need no call order.
 */
package com.bradara.feature.common.api.competition.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.Round
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.utils.joinListSafely
import javax.inject.Inject
import timber.log.Timber

class CompetitionRepository @Inject constructor(private val remoteDataSource: CompetitionRemoteDataSource) {
    
    /**
     * A non-success response and a thrown exception both end as null, so callers cannot tell an
     * empty season list from a failure.
     */
    suspend fun loadSeasons(competitionId: String): List<Season>? = try {
        val response = remoteDataSource.getSeasons(competitionId = competitionId)
        if (response is NetworkResponse.Success) response.body else null
    } catch (ex: Exception) {
        Timber.d(ex)
        null
    }

    /**
     * Competition and season are sent as one key, so "c1" and "s2" become "c1:s2"; when
     * joinListSafely yields null for the players list, an empty string is sent instead.
     */
    suspend fun loadPlayers(competitionId: String, seasonId: String, players: List<String>?): List<Player>? = try {
        val response = remoteDataSource.getPlayers(
            competitionId = "$competitionId:$seasonId",
            players = players.joinListSafely() ?: ""
        )
        if (response is NetworkResponse.Success) response.body else null
    } catch (ex: Exception) {
        Timber.d(ex)
        null
    }

    /**
     * Ids are sent comma-separated, so ["a", "b"] becomes "a,b", and an empty list sends an empty
     * string.
     */
    suspend fun loadTeams(teamIds: List<String>): List<Team>? = try {
        val response = remoteDataSource.getTeams(
            teams = teamIds.joinToString(",")
        )

        if (response is NetworkResponse.Success) response.body else null
    } catch (ex: Exception) {
        Timber.d(ex)
        null
    }

    /**
     * Reuses the multi-team request with a single id and gives the first returned team, or null
     * when the body is empty.
     */
    suspend fun loadTeam(teamId: String): Team? = try {
        val response = remoteDataSource.getTeams(
            teams = listOf(teamId).joinToString(",")
        )
        if (response is NetworkResponse.Success) response.body.firstOrNull() else null
    } catch (ex: Exception) {
        Timber.d(ex)
        null
    }

    /**
     * A null season is passed through unchanged to the data source.
     */
    suspend fun loadTeamsForCompetition(competitionId: String, season: String?): List<Team>? = try {
        val response = remoteDataSource.getTeams(
            competition = competitionId,
            season = season,
        )
        if (response is NetworkResponse.Success) response.body else null
    } catch (ex: Exception) {
        Timber.d(ex)
        null
    }

    /**
     * Competitions without an id are skipped and the rest are queried one after another. A null
     * season is sent as the "current" round. A failed response adds nothing while the other
     * competitions still count, but an exception from any request discards everything and returns
     * null.
     */
    suspend fun getAllowedCompetitionRounds(season: String?, competitions: List<Competition>): List<RoundParticipants>? {
        return try {
            competitions.mapNotNull { it.competitionId }.map { competitionId ->
                val response = remoteDataSource.getRoundParticipants(
                    competition = competitionId,
                    round = season ?: "current",
                )
                if (response is NetworkResponse.Success) response.body else emptyList()
            }.flatten()
        } catch (ex: Exception) {
            Timber.d(ex)
            null
        }
    }

    /**
     * The arguments are forwarded positionally without checks, so range and rows reach the data
     * source as given.
     */
    suspend fun loadCoefficients(
        competitionId: String,
        seasonId: String,
        clubId: String,
        range: Int,
        rows: Int,
    ):
        CoefficientsApiDataModel? {
        return try {
            val response = remoteDataSource.loadCoefficients(competitionId, seasonId, clubId, range, rows)
            if (response is NetworkResponse.Success) response.body else null
        } catch (ex: Exception) {
            Timber.d(ex)
            null
        }
    }

    /**
     * There is no try/catch here, so exceptions reach the caller; a non-success response gives an
     * empty list.
     */
    suspend fun loadRoundParticipants(competitionId: String, round: String): List<RoundParticipants> {
        val request = remoteDataSource.getRoundParticipants(
            competition = competitionId,
            round = round,
        )
        return if (request is NetworkResponse.Success) request.body else emptyList()
    }

    /**
     * Each id is queried for its "current" round, and a failed response simply adds no
     * participants. If an exception is thrown, all participants fetched so far are dropped and two
     * empty lists are returned.
     */
    suspend fun loadTeamsForCurrentRound(ids: List<String>): Pair<List<Team>, List<Team>> {
        return try {

            val roundParticipants = mutableListOf<RoundParticipants>()
            ids.forEach { competitionId ->
                val request = remoteDataSource.getRoundParticipants(
                    round = "current",
                    competition = competitionId,
                )
                roundParticipants.addAll(
                    if (request is NetworkResponse.Success)
                        request.body

                    else
                        emptyList()
                )
            }

            // distinctBy keeps the first participant's team for each id, so order in ids decides
            // which copy survives. Sorting happens after deduplication.
            // A round played in groups has a league table; its teams are the table teams.
            val tableTeams = roundParticipants.asSequence()
                .filter { it.round.mode == Round.Mode.GROUP }
                .flatMap { it.teams }
                .distinct()
                .distinctBy { it.id }
                .sortedBy { it.displayName }
                .toList()

            // This list of ids is scanned once for each team checked in the filter below.
            val competitionTableTeamIds = tableTeams.map(Team::id)

            // Teams already listed in a league table are left out here
            val competitionTeams = roundParticipants.asSequence()
                .flatMap { it.teams }
                .distinct()
                .distinctBy { it.id }
                .filter { it.id !in competitionTableTeamIds }
                .sortedBy { it.displayName }
                .toList()

            // The first list holds the group-round teams and the second holds all the others; no
            // id appears in both.
            return Pair(tableTeams, competitionTeams)
        } catch (ex: Exception) {
            Timber.d(ex)
            Pair(emptyList(), emptyList())
        }
    }

    /**
     * The teams are collected the same way as the first list of loadTeamsForCurrentRound for the
     * same ids, since only the "current" round is requested for each id.
     */
    suspend fun loadTeamsForCurrentAndUpcomingRounds(ids: List<String>): List<Team> = try {

        val roundParticipants = mutableListOf<RoundParticipants>()
        ids.forEach { competitionId ->
            val request = remoteDataSource.getRoundParticipants(
                round = "current",
                competition = competitionId,
            )
            roundParticipants.addAll(
                if (request is NetworkResponse.Success)
                    request.body

                else
                    emptyList()
            )
        }

        // Only the teams of rounds with a league table (played in groups) count.
        roundParticipants.asSequence()
            .filter { it.round.mode == Round.Mode.GROUP }
            .flatMap { it.teams }
            .distinct()
            .distinctBy { it.id }
            .sortedBy { it.displayName }
            .toList()

    } catch (ex: Exception) {
        // An exception gives an empty list, the same as when no group rounds were found.
        Timber.d(ex)
        emptyList()
    }

}
