/*
 * Builds the row list of the onboarding clubs grid for one gender from remote settings, the round
 * participants of the current season and the user's stored team choices. The competitions come
 * from the favourite/followed remote settings content of that gender, the participants from the
 * team service, and every team list is derived from the same flattened rounds. Rows are added in a
 * fixed order: favourite and followed section, then either one all-teams section or the playing
 * and knocked-out sections, then an optional legal footer. When no competition yields any team the
 * result is empty.
 */
package com.bradara.feature.teams.api.data

import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.service.mapper.OnboardingMapper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridFooter
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.api.country.UserCountryRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class TeamsDataProvider @Inject constructor(
    private val teamService: TeamService,
    private val settingsHelper: SettingsHelperV2,
    private val userCountryRepository: UserCountryRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    private val teamsPreferences: TeamsPreferences
) {
    /**
     * The clubs grid for one gender: the user's favourite and followed teams first, then all teams
     * or the playing and knocked-out teams of the favourite/followed competitions of that gender
     * (those of the selected competition when none is set up), and the teams legal text last.
     */
    suspend fun loadClubsData(
        rs: TeamsPreferences,
        gender: Gender,
    ): List<Any> {
        userCountryRepository.getRemoteUserCountry()

        // Keeps competitions whose gender list holds the requested gender; only when none is left
        // with an id does the selected competition's id stand in, and a null id there leaves the
        // list empty.
        val competitionIds = rsRepository.getCompetitionsByType(CoreContent.Type.FAVOURITE_FOLLOWED, null)
            .filter { gender in it.gender }
            .mapNotNull { it.competitionId }
            .ifEmpty { listOfNotNull(competitionSwitcher.getSelectedCompetition().competitionId) }
        // A missing content entry counts as false, which picks the playing and knocked-out
        // sections over the single all-teams section.
        val showAllTeams = rsRepository.getContent2(CoreContent.Type.FAVOURITE_FOLLOWED, null)
            ?.displayAllTeamsGrouping ?: false
        // A null text adds no footer row at the end.
        val footerText = rsRepository.getTeamsLegalText(null)

        // The season is the current one of each competition (the service looks it up per id).
        val participantsPerCompetition = teamService.getRoundParticipantsPerCompetition(CURRENT_SEASON, competitionIds)

        // Rounds of all competitions are merged into one list, and a round with null teams adds no
        // team.
        val rounds = participantsPerCompetition.values.flatten()
        val availableTeams = rounds.flatMap { it.teams.orEmpty() }

        // Returning here skips every section, including the followed one and the footer, even when
        // the user follows teams.
        if (availableTeams.isEmpty()) {
            return emptyList()
        }

        // A team still plays when it takes part in an active, upcoming or current round.
        val qualifiedIds = rounds
            .filter { it.round.active || it.round.status == Round.Status.UPCOMING || it.round.status == Round.Status.CURRENT }
            .flatMap { participants -> participants.teams.orEmpty().map { it.id } }
            .toSet()
        // Local extensions that read qualifiedIds captured above, so they only hold inside this
        // call.
        fun Team.isTeam() = !isPlaceHolder
        fun Team.isQualified() = id in qualifiedIds

        // Keeps only named teams that are no placeholders, sorted by displayName; distinct()
        // compares by equality, not id.
        val allTeams = availableTeams.asSequence()
            .filter { it.displayName.isNotEmpty() }
            .distinct()
            .filter { it.isTeam() }
            .sortedBy { it.displayName }
            .toList()

        // A team counts as playing when any of its rounds qualifies; a team in a finished group
        // round and an upcoming knockout round lands here, not among the knocked out.
        val playingAndQualifiedTeams =
            availableTeams.asSequence()
                .filter { it.isQualified() }
                .filter { it.displayName.isNotEmpty() }
                .distinct()
                .filter { it.isTeam() }
                .sortedBy { it.displayName }
                .toList()

        // Only teams whose id is in no qualifying round reach this list, one per id, keeping the
        // first one in round order before sorting by name.
        val knockedOutTeams =
            availableTeams.asSequence()
                .filter { it.displayName.isNotEmpty() }
                .filter { it.isTeam() }
                .filter { !it.isQualified() }
                .distinctBy { it.id }
                .sortedBy { it.displayName }
                .toMutableList()
                .apply { removeAll(playingAndQualifiedTeams) }

        val tempFavoriteTeams: MutableList<PreferencesTeam> = ArrayList()
        tempFavoriteTeams.addAll(rs.getAllFavouriteTeams())
        tempFavoriteTeams.addAll(rs.getAllFollowedTeams())

        val clubsGridList: MutableList<Any> = ArrayList()

        // Remove duplicate teams by id
        val tempAllTeams: MutableList<Team> = ArrayList()
        // Keeps the first team of each id in display-name order; the result feeds only the
        // followed section below.
        val idSet: MutableSet<String?> = HashSet<String?>()
        for (team: Team in allTeams) {
            if (idSet.add(team.id)) {
                tempAllTeams.add(team)
            }
        }

        // Followed ids of this gender, taken from the preferences passed in rather than the
        // injected ones.
        val popularTeamsIDList = rs.getFollowedTeams(gender).map { it.id }
        val mostPopularTeamsIDList = rs.getFavouriteTeams(gender).map { it.id }

        // Both filters keep the alphabetical order of tempAllTeams, not the order of the user's
        // choices, and drop choices that are not among this season's teams.
        val popularAmongAllTeams = tempAllTeams.filter { team ->
            popularTeamsIDList.any { it == team.id }
        }

        val top5PopularAmongAllTeams = tempAllTeams.filter { team ->
            mostPopularTeamsIDList.any { it == team.id }
        }

        // Favourites come before followed teams; a team in both lists shows up in both parts.
        val optimizedCopy = listOf(top5PopularAmongAllTeams, popularAmongAllTeams).flatten()

        // Teams that map to no data model are dropped, and an empty result gives null so no header
        // is shown without teams.
        val mostPopularTeamsSection: List<Any>? =
            optimizedCopy.mapNotNull { team -> team.toTeamDataModel()?.let(::ClubGridViewModel) }
                .takeIf { it.isNotEmpty() }?.let { mostPopularTeamsSectionTeams ->
                    buildList {
                        val title = R.string.onboarding_following_clubs_section_teams_following
                        add(
                            ClubsGridSectionHeader(title = title)
                        )

                        addAll(mostPopularTeamsSectionTeams)
                    }
                }?.toList()

        // Build the data structure for the Clubs grid view
        mostPopularTeamsSection?.let { clubsGridList.addAll(it) }

        if (showAllTeams) {
            clubsGridList.addAll(
                OnboardingMapper.buildClubsGridSection(
                    headerText = R.string.onboarding_following_clubs_section_all_teams,
                    teams = allTeams
                )
            )
        } else {
            clubsGridList.addAll(
                OnboardingMapper.buildClubsGridSection(
                    headerText = R.string.onboarding_following_clubs_section_teams_playing,
                    teams = playingAndQualifiedTeams,
                )
            )

            clubsGridList.addAll(
                OnboardingMapper.buildClubsGridSection(
                    headerText = R.string.onboarding_following_clubs_section_teams_knocked_out,
                    teams = knockedOutTeams,
                )
            )
        }

        footerText?.let { clubsGridList.add(ClubsGridFooter(legalText = footerText)) }

        return clubsGridList
    }

    private companion object {
        /**
         * Passed as the season for every competition id in one service call.
         */
        const val CURRENT_SEASON = "current"
    }
}
