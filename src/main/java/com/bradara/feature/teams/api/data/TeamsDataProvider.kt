package com.bradara.feature.teams.api.data

import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.service.mapper.OnboardingMapper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridFooter
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.api.country.UserCountryRepository
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository

class TeamsDataProvider(
    private val teamService: TeamService,
    private val settingsHelper: SettingsHelperV2,
    private val userCountryRepository: UserCountryRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    private val teamsPreferences: TeamsPreferences
) {
    suspend fun loadClubsData(
        rs: TeamsPreferences,
        mostPopularTeams: java.util.ArrayList<PreferencesTeam>,
        gender: Gender,
        showAllTeams: Boolean,
        footerText: String?
    ): List<Any> {
        val resolveCountryResult = userCountryRepository.resolveCountry()

        val participantsPerCompetition = teamService.getRoundParticipantsPerCompetition(null, mostPopularTeams)

        val availableTeams = participantsPerCompetition.values.flatten()

        // With no participants in any competition the result is empty, so neither section headers
        // nor the footer are added.
        if (availableTeams.isEmpty()) {
            return emptyList()
        }

        // Keeps only named teams whose isTeam is exactly true, sorted by displayName; distinct()
        // compares by equality, not id.
        val allTeams = availableTeams.asSequence()
            .filter { !it.displayName.isNullOrEmpty() }
            .distinct()
            .filter { it.isTeam == true }
            .sortedBy { it.displayName }
            .toList()

        // A null isQualified counts as neither playing nor knocked out, so such teams appear only
        // under all teams.
        val playingAndQualifiedTeams =
            availableTeams.asSequence()
                .filter { it.isQualified == true }
                .filter { !it.displayName.isNullOrEmpty() }
                .distinct()
                .filter { it.isTeam == true }
                .sortedBy { it.displayName }
                .toList()

        // distinctBy keeps the first entry per id before sorting; removeAll then drops anything
        // equal to a playing team.
        val knockedOutTeams =
            availableTeams.asSequence()
                .filter { !it.displayName.isNullOrEmpty() }
                .filter { it.isTeam == true }
                .filter { it.isQualified == false }
                .distinctBy { it.id }
                .sortedBy { it.displayName }
                .toMutableList()
                .apply { removeAll(playingAndQualifiedTeams) }

        val tempFavoriteTeams: MutableList<PreferencesTeam> = ArrayList()
        tempFavoriteTeams.addAll(rs.b())
        tempFavoriteTeams.addAll(rs.q())

        val clubsGridList: MutableList<Any> = ArrayList()

        // Remove duplicate teams by id
        val tempAllTeams: MutableList<Team> = ArrayList()
        // Keeps the first team per id in alphabetical order; a null id is kept once too. Only the
        // popular section uses this list.
        val idSet: MutableSet<String?> = HashSet<String?>()
        for (team: Team in allTeams) {
            if (idSet.add(team.id)) {
                tempAllTeams.add(team)
            }
        }

        val popularTeamsIDList = rs.j(gender).map { it.id }
        val mostPopularTeamsIDList = rs.c(gender).map { it.id }

        // Order follows the alphabetical team list, not the order of the stored preference ids.
        val popularAmongAllTeams = tempAllTeams.filter { team ->
            popularTeamsIDList.any { it == team.id }
        }

        val top5PopularAmongAllTeams = tempAllTeams.filter { team ->
            mostPopularTeamsIDList.any { it == team.id }
        }

        // A team in both lists appears twice, first in the top group.
        val optimizedCopy = listOf(top5PopularAmongAllTeams, popularAmongAllTeams).flatten()

        // Teams whose toTeamDataModel is null are dropped; if none remain, the whole section,
        // header included, is omitted.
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

        // Either one combined section or separate playing and knocked-out sections, never both
        // layouts.
        if (showAllTeams) {
            clubsGridList.addAll(
                OnboardingMapper.buildClubsGridSection(
                    sectionTitle = R.string.onboarding_following_clubs_section_all_teams,
                    allTeams = allTeams
                )
            )
        } else {
            clubsGridList.addAll(
                OnboardingMapper.buildClubsGridSection(
                    sectionTitle = R.string.onboarding_following_clubs_section_teams_playing,
                    allTeams = playingAndQualifiedTeams,
                )
            )

            clubsGridList.addAll(
                OnboardingMapper.buildClubsGridSection(
                    sectionTitle = R.string.onboarding_following_clubs_section_teams_knocked_out,
                    allTeams = knockedOutTeams,
                )
            )
        }

        // Footer goes last and only when footerText is non-null.
        footerText?.let { clubsGridList.add(ClubsGridFooter(text = footerText)) }

        return clubsGridList
    }
}
