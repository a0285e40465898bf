/*
 * Fetches teams, round participants and team squads from the competition API and turns the network
 * responses into the app's data models. Every method builds a fresh API from the application
 * context, once per call or once per competition inside the loops. Any response that is not
 * NetworkResponse.Success counts as an empty result. loadTeams and loadTeamWithCompetitionId catch
 * failures but rethrow cancellation, while the other methods let exceptions reach the caller.
 * loadSquad filters players and position groups down to what can be shown, and returns null when
 * nothing is left.
 */
package com.bradara.android.core.rest.service

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import com.bradara.android.core.api.competition.CompetitionCoroutineApiFactory
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.android.core.component.lineup.viewmodel.CoachViewModelImpl
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.ui.club.squad.TeamSquadDataModelImpl
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModelImpl
import com.bradara.feature.common.api.competition.models.SquadList
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModelImpl
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.match.api.model.Coach

class TeamService @Inject internal constructor(@ApplicationContext private val context: Context) {

	suspend fun loadTeams(
		competitionIds: List<String>,
	): List<TeamDataModelImpl> {
		return try {
			val api = CompetitionCoroutineApiFactory.createApi(context)

			val response = api.getTeams(competitionId = competitionIds.joinListSafely())

			return when (response) {
				is NetworkResponse.Success -> response.body
				else -> emptyList()
			}.mapNotNull { it.toTeamDataModel() }
		} catch (e: Throwable) {
			// Rethrowing cancellation lets structured concurrency stop this coroutine; swallowing
			// it would report a cancelled load as an empty success.
			if (e is CancellationException) throw e
			// Any other failure yields an empty list, which looks the same as having no teams.
			emptyList()
		}
	}

	suspend fun loadTeamsForCompetitions(
		competitionIds: List<String>,
	): Map<String, List<TeamDataModelImpl>> {
		val map = mutableMapOf<String, List<TeamDataModelImpl>>()
		// Competitions are fetched one after another, and there is no catch here, so one thrown
		// exception aborts the whole map.
		competitionIds.forEach { competitionId ->
			val api = CompetitionCoroutineApiFactory.createApi(context)
			// Only a single page is requested (limit 500, offset 0), and no further pages are
			// fetched.
			val response = api.getTeams(competitionId = competitionId, limit = 500, offset = 0)
			// A duplicated competition id writes the same key twice, so the last response wins.
			map[competitionId] = when (response) {
				is NetworkResponse.Success -> response.body
				else -> emptyList()
			}.mapNotNull { it.toTeamDataModel() }
		}
		return map
	}

	suspend fun loadTeamWithCompetitionId(
		teamId: String,
		competitionId: String,
	): Team? {
		return try {
			val api = CompetitionCoroutineApiFactory.createApi(context)

			val response = api.getTeams(teamIds = teamId)

			// The request filters by team id only, so the given competitionId is stamped onto the
			// first returned team; an empty or failed response gives null.
			return when (response) {
				is NetworkResponse.Success -> response.body
				else -> emptyList()
			}.firstOrNull()?.copy(competitionId = competitionId)
		} catch (t: Throwable) {
			if (t is CancellationException) throw t
			null
		}
	}

	suspend fun getRoundParticipants(
		competitionIds: List<String>,
		seasonId: String,
	): List<RoundParticipants> {
		// Flattening drops the competition keys; the order follows competitionIds, because
		// associateWith keeps insertion order, and duplicate ids collapse into one entry.
		return getRoundParticipantsPerCompetition(
			seasonId = seasonId,
			competitionIds = competitionIds,
		).values.flatten()
	}

	suspend fun getRoundParticipantsPerCompetition(
		seasonId: String,
		competitionIds: List<String>,
	): Map<String, List<RoundParticipants>> {
		return competitionIds.associateWith { competitionId ->
			val api = CompetitionCoroutineApiFactory.createApi(context)
			val response = api.getRoundParticipants(
				competitionId = competitionId,
				seasonYear = SeasonProvider.getSeasonYear(
					competitionId,
				),
				teamIds = null,
			)
			when (response) {
				is NetworkResponse.Success -> {
					response.body.map { roundParticipant ->
						RoundParticipants(
							round = roundParticipant.round,
							teams = roundParticipant.teams?.map { team -> team.copy(competitionId = competitionId) },
						)
					}
				}
				else -> emptyList()
			}.toList()
		}
	}

	suspend fun loadSquad(
		competitionId: String,
		seasonId: String,
		teamId: String,
		selectedMatchPhase: CompetitionPhaseModel,
		listTypes: List<SquadListTypeModel>,
	): TeamSquadDataModelImpl? {
		val api = CompetitionCoroutineApiFactory.createApi(context)
		val response = api.getTeamSquad(
			competitionId = competitionId,
			seasonYear = seasonId,
			teamId = teamId,
			phase = selectedMatchPhase.name,
			playerLists = listTypes.map { it.name }.toSet(),
		)

		// A failed response or a null body makes the whole result null.
		return (response as? NetworkResponse.Success)?.body?.let { teamSquad ->
			val coach = teamSquad.coaches.firstOrNull { it.role == Coach.Role.COACH } ?: teamSquad.coaches.firstOrNull {
				it.role == Coach.Role.ASSISTANT_COACH
			} ?: teamSquad.coaches.firstOrNull()

			val positionGroups = teamSquad.squad.mapNotNull { positionGroup ->
				val position = FieldPositionGroupDataModel.FieldPositionModel.fromFieldPosition(positionGroup.fieldPosition)
				val positionGroupName = LanguageHelper.getLocalized(
					Validator.buildValidEnumMap(positionGroup.translations.fieldPosition, Language::class.java),
				)
				// Only REGISTERED players are kept, and a player with a null squadList is
				// excluded.
				val players = positionGroup.players.filter {
					it.squadList?.status == SquadList.Status.REGISTERED
				}.mapNotNull { player ->
					val firstName = LanguageHelper.getLocalizedStringMap(player.player.translations.firstName)
					val countryName = LanguageHelper.getLocalizedStringMap(player.player.translations.countryName)
					val playerName = LanguageHelper.getLocalized(
						Validator.buildValidEnumMap(player.player.translations.name, Language::class.java),
					)
					val playerId = player.player.id
					val countryCode = player.player.countryCode
					val photoUrl = player.player.imageUrl
					val jersey = player.jerseyNumber
					val listType = player.squadList.mapToModel()

					// A player without a localized first name or name is dropped; the first name
					// is only checked here and is not stored in the model.
					if (firstName != null && playerName != null) {
						SquadPlayerDataModelImpl(
							id = playerId,
							fieldPositionName = positionGroupName.orEmpty(),
							countryName = countryName,
							countryCode = countryCode,
							name = playerName,
							imageUrl = photoUrl,
							jerseyNumber = jersey,
							listType = listType,
						)
					} else {
						null
					}
				}

				// A group is dropped when its position name cannot be localized or when no player
				// survives the filters above.
				if ((positionGroupName != null) && players.isNotEmpty()) {
					FieldPositionGroupDataModelImpl(
						fieldPosition = position,
						fieldPositionName = positionGroupName,
						players = ArrayList(players),
					)
				} else {
					null
				}
			}

			// When no group survives, the result is null, which looks the same as a failed
			// request.
			if (positionGroups.isNotEmpty()) {
				TeamSquadDataModelImpl(
					mainCoach = CoachViewModelImpl.fromCoach(coach),
					squad = ArrayList(positionGroups),
				)
			} else {
				null
			}
		}
	}

	companion object
}

/**
 * A null squad list passes a null type to getSquadTypeFromName.
 */
private fun SquadList?.mapToModel() = SquadListTypeModel.getSquadTypeFromName(this?.type)
