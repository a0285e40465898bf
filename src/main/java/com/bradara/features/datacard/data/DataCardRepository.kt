/*
 * Builds form guide models for one team, or for both sides of a match, from the remote data
 * source's DTOs. Each method makes one fetch and picks the entries whose team id matches. It
 * converts the team and each match through the models' create factories, passing the competition,
 * season and phase through. It returns null when the fetch fails or a needed piece is missing.
 */
package com.bradara.features.datacard.data

import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.datacard.data.formguide.model.FormGuideTeamModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.features.datacard.data.formguide.model.TeamFormGuideModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataCardRepository @Inject constructor(
    private val remoteDataSource: DataCardRemoteDataSource
) {
    suspend fun loadTeamFormGuide(
        count: Int,
        teamId: String,
        competitionId: String?,
        seasonYear: String?,
        phase: String?
    ): TeamFormGuideModel? {
        // A failed fetch returns null here, before any mapping.
        val formGuideDto = remoteDataSource.loadTeamFormGuide(count, teamId) ?: return null

        // Only the first entry whose team id equals teamId is used. If none matches, team stays
        // null and is passed on as null.
        val team = formGuideDto.data.firstOrNull { it.team?.id == teamId }

        val teamModel = FormGuideTeamModel.create(
            team = team?.team,
            competitionId = competitionId,
            seasonYear = seasonYear,
            phase = phase
        )

        // Entries for which FormGuideMatchModel.create returns null are dropped. A missing
        // formguide list becomes an empty list.
        val formGuide: MutableList<FormGuideMatchModel?> =
            (team?.formguide?.mapNotNull { FormGuideMatchModel.create(it, phase) } ?: emptyList()).toMutableList()

        // Pad the list with empty slots up to the requested count
        repeat(count - formGuide.size) {
            formGuide.add(null)
        }
        // A null team model makes the whole result null, even when matches were found.
        return TeamFormGuideModel(
            teamModel ?: return null,
            formGuide.filterNotNull()
        )
    }

    suspend fun loadMatchFormGuide(
        matchId: String,
        homeTeamId: String,
        awayTeamId: String,
        config: FormGuideUIConfig,
        competitionId: String?,
        seasonYear: String?,
        phaseSlug: String?,
        numberOfMatches: Int
    ): MatchFormGuideModel? {
        val dto = remoteDataSource.loadMatchFormGuide(numberOfMatches, matchId) ?: return null
        // Both sides are looked up by id in the same response. With duplicate ids the first entry
        // wins.
        val homeTeamDto = dto.data.firstOrNull { it.team?.id == homeTeamId }
        val awayTeamDto = dto.data.firstOrNull { it.team?.id == awayTeamId }

        val homeTeam = FormGuideTeamModel.create(
            team = homeTeamDto?.team,
            competitionId = competitionId,
            seasonYear = seasonYear,
            phase = phaseSlug
        )

        val awayTeam = FormGuideTeamModel.create(
            team = awayTeamDto?.team,
            competitionId = competitionId,
            seasonYear = seasonYear,
            phase = phaseSlug
        )

        // After mapping, the matches are sorted by matchId, so they follow the ids and not the
        // order in the response.
        val homeFormGuide = homeTeamDto?.formguide?.mapNotNull{
            FormGuideMatchModel.create(
                it,
                phaseSlug
            )
        }?.sortedBy { model ->
            model.matchId
        }

        val awayFormGuide = awayTeamDto?.formguide?.mapNotNull{
            FormGuideMatchModel.create(
                it,
                phaseSlug
            )
        }?.sortedBy { model ->
            model.matchId
        }

        // Unlike the team method, an empty form guide on either side yields null. Both teams must
        // resolve, and each must have at least one mapped match.
        return if (homeTeam == null || awayTeam == null || homeFormGuide.isNullOrEmpty() || awayFormGuide.isNullOrEmpty()) null else
            MatchFormGuideModel(
                matchId = matchId,
                competitionId = competitionId,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                homeTeamMatches = homeFormGuide,
                awayTeamMatches = awayFormGuide,
                config = config,
                seasonYear = seasonYear,
                phase = phaseSlug
            )
    }

    companion object
}
