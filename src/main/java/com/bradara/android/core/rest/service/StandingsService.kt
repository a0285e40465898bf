/*
 * Builds the group standings shown for a set of competitions, each group as a UI data model with a
 * form guide. loadAllStandingsMultiCompetition drives the work inside a cold flow. For each
 * competition it loads the standings of each configured phase through loadAllStandings. It then
 * appends a fake group for every invitee team, built by loadStandingsForInviteeFakeGroup. Last, it
 * rewrites the competition id of groups whose settings point to another competition, and emits the
 * whole list once.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.api.model.Group
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide
import com.bradara.feature.standings.data.repository.StandingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Deprecated(
    ""
)
/**
 * The class keeps no mutable state, so each call depends only on its arguments and the three
 * injected dependencies.
 */
class StandingsService @Inject constructor(
    val rsRepository: RSRepository,
    val standingsRepository: StandingsRepository,
    val competitionGetterHelper: CompetitionGetterHelper,
) {

    /**
     * The result can be shorter than the repository list, or empty, because groups for which the
     * factory returns null are dropped.
     */
    suspend fun loadAllStandings(
        competitionId: String,
        season: String,
        config: GroupStandingsDataModelConfig,
        phase: String?
    ): List<IGroupStandingsDataModelImpl> {

        return standingsRepository.loadStandings(
            competitionId,
            season = season,
            phase = phase,
        )
            .mapNotNull {
                // The competition id is passed as null here, while the invitee path passes the
                // host competition's id.
                IGroupStandingsDataModelImpl.createFromGroupStandings(
                    it,
                    config,
                    competitionId = null,
                    getTeamBadgeUrlFormat = rsRepository::getTeamsBadgeUrl,
                    withFormGuide = true
                )
            }
    }

    private suspend fun loadStandingsForInviteeFakeGroup(
        group: Group,
        teamId: String,
        config: GroupStandingsDataModelConfig,
        competitionId: String?,
    ): IGroupStandingsDataModelImpl? {
        // When no competitionId is given, the group's own one is used. A null repository result
        // makes the method return null, and the caller then adds nothing.
        return standingsRepository.loadStandingsForInviteeFakeGroup(
            group.id,
            teamId,
            competitionId ?: group.competitionId
        )?.let {
            // The fake group carries no form guide, qualification indicators or tie-breaker rules.
            IGroupStandingsDataModelImpl.createFromGroupStandings(
                groupStandings = GroupStandingsWithFormGuide(
                    status = it.status,
                    group = group,
                    items = it.items.map { item -> StandingItemWithFormGuide(item, null, null) },
                    listQualificationIndicatorUI = listOf(),
                    tieBreakerRules = null
                ),
                config = config,
                getTeamBadgeUrlFormat = rsRepository::getTeamsBadgeUrl,
                competitionId = competitionId,
                withFormGuide = true
            )
        }
    }

    /**
     * Loads the standings of every allowed competition; each competition's list also gets
     * the fake groups of all invitee teams.
     */
    fun loadAllStandingsMultiCompetition(
        allowedCompetitions: List<Competition>,
        config: GroupStandingsDataModelConfig,
    ): Flow<List<IGroupStandingsDataModelImpl>> {
        // The same season value goes to every standings load in this flow.
        val season = "current"

        return flow {

            // Competitions without an id have no settings or standings to load.
            val allowedIds = allowedCompetitions.mapNotNull { it.competitionId }
            val competitionIds = allowedIds.toMutableList()
            val competitionInvitees = LinkedHashMap<String, Invitee>()
            // Only competitions whose settings name an invitee are put into the map, keyed by
            // their own id, so each host has at most one invitee. The LinkedHashMap keeps the
            // order of allowedCompetitions.
            allowedIds.forEach { allowedId ->
                rsRepository.getSettingsById(allowedId).configuration.invitee?.let { invitee ->
                    competitionInvitees[allowedId] = invitee
                    competitionIds.add(allowedId)
                }
            }

            val groupStandings = allowedIds.map { allowedId ->
                val competitionContent =
                    rsRepository.getContent(CoreContent.Type.STANDINGS, allowedId)
                val phases = competitionContent?.phasesAsCompetitions
                // A competition with listed phases gets one load per phase, and the per-phase
                // lists are joined in phase order.
                val phaseStandings = if (!phases.isNullOrEmpty()) {
                    phases.map { phase ->
                        loadAllStandings(
                            allowedId,
                            season,
                            config,
                            phase
                        )
                    }
                } else {
                    // With no listed phases, a single load uses the remote-settings phase, which
                    // may be null.
                    val phase = rsRepository.getStandingsPhase(allowedId)
                    listOf(
                        loadAllStandings(
                            allowedId,
                            season,
                            config,
                            phase
                        )
                    )
                }
                val standings = phaseStandings.flatten().toMutableList()

                // Every invitee is appended to every competition's list, not only to its host's
                // list. For example, with competitions A and B, where B invites a team, A's list
                // ends with that fake group and B's list ends with it too.
                competitionInvitees.forEach { (invitedCompetitionId, invitee) ->
                    val competitionId = rsRepository.getCompetition(invitee.competitionId).competitionId

                    // If the invitee's competition resolves to no id, the phase stays null and the
                    // team is loaded without one.
                    val phase = competitionId?.let { rsRepository.getStandingsPhase(it) }
                    val teamStandings = standingsRepository.loadStandings(
                        competitionId = invitee.competitionId,
                        season = season,
                        teamIds = setOf(invitee.teamId),
                        phase = phase
                    )
                    // Only the first group returned is used, as a template whose fields the fake
                    // group copies. An empty result means no fake group is added.
                    val groupInformation = teamStandings.firstOrNull()
                    invitee.groupId?.takeIf { it.isNotEmpty() }?.let { groupId ->
                        groupInformation?.group?.let { group ->
                            val fakeGroup = group.copy(id = groupId)
                            val standingsList = loadStandingsForInviteeFakeGroup(
                                fakeGroup,
                                invitee.teamId,
                                config,
                                invitedCompetitionId,
                            )
                            if (standingsList != null) {
                                standings.add(standingsList)
                            }
                        }
                    }
                }
                standings
            }
            // Groups are concatenated in the order of the competitions.
            val flattenList = groupStandings.flatten().toList()

            // A group whose competition settings carry invitedIn is reassigned to the competition
            // found by that code. If that competition has no id, the group keeps its old one.
            val prepareDataForUI =
                 flattenList.map { standing ->
                    val invitedIn =
                        rsRepository.getSettingsById(standing.groupCompetitionId).configuration.invitedIn

                    var competition: Competition? = null
                    invitedIn?.let { invitation ->
                        competition = competitionGetterHelper.getCompetitionByKey(invitation.competitionCode)
                    }

                    // competition is non-null only when invitedIn is, so this checks that the
                    // looked-up competition's code equals the invitation's code.
                    if (competition?.competitionCode == invitedIn?.competitionCode && competition != null) {
                        // The standings are copied into a new ArrayList, so the returned model
                        // does not share the list held by the original.
                        standing.copy(groupCompetitionId = competition!!.competitionId ?: standing.groupCompetitionId, standings = ArrayList(standing.standings))
                    } else {
                        standing
                    }
                }

            // Nothing is emitted until every competition and invitee has loaded. An exception from
            // any call ends the flow before this emit.
            emit(prepareDataForUI)
        }
    }
}
