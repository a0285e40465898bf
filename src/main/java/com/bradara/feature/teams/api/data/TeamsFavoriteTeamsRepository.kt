/*
 * Lists the teams a favourite can be picked from, for one gender, as clubs grid rows. It merges
 * the teams chosen in the current onboarding flow with those stored as followed, keeping one entry
 * per id, and the onboarding pick wins because it comes first. The merged list is sorted by
 * display name with AvailableTeamsByGenderComparator. Each entry is then turned back into a team
 * data model, from onboarding state when the id is there and by conversion otherwise, and wrapped
 * under one header.
 */
package com.bradara.feature.teams.api.data

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

/**
 * The teams a favourite is picked from: those followed in this onboarding and those already
 * followed, of one gender.
 */
class TeamsFavoriteTeamsRepository @Inject constructor(
    private val settingsHelper: SettingsHelperV2,
    private val onboardingFlowManager: OnboardingFlowManager,
    private val rsRepository: RSRepository,
    val teamsPreferences: TeamsPreferences
) {

    /**
     * A section of the candidate clubs by display name, each team once (the onboarding pick wins
     * over the stored one); empty when there is none.
     */
    fun getAvailableTeamsByGender(gender: Gender): List<Any> {
        val teams = mutableListOf<PreferencesTeam>()
        // Onboarding teams come first so that the id check below keeps them over stored copies;
        // teams that fromTeam cannot convert are skipped.
        val candidates = onboardingFlowManager.getState().value
            .filter { it.gender == gender }
            .mapNotNull { PreferencesTeam.fromTeam(it) } + teamsPreferences.getFollowedTeams(gender)
        candidates.forEach { team -> if (teams.none(TeamIdMatcher(team))) teams.add(team) }
        // Built from the whole onboarding state, not just this gender; for repeated ids
        // associateBy keeps the last team.
        val byId = onboardingFlowManager.getState().value.associateBy { it.id }
        val clubs = teams.sortedWith(AvailableTeamsByGenderComparator<PreferencesTeam>())
            .map { byId[it.id] ?: it.toTeamDataModel() }
            .map(::ClubGridViewModel)
        // No header is returned without at least one club.
        return if (clubs.isEmpty()) {
            emptyList()
        } else {
            listOf(ClubsGridSectionHeader(R.string.onboarding_following_clubs_section_teams_following)) + clubs
        }
    }

    /**
     * Builds a data model for a stored team missing from onboarding state: null logo URLs become
     * empty strings, a null national flag becomes false, it is never a placeholder, and
     * competition, confederation, season and phase stay null.
     */
    private fun PreferencesTeam.toTeamDataModel(): TeamDataModel = TeamDataModelImpl(
        id = id,
        displayName = displayName,
        displayNameMap = displayNameMap,
        nameInternational = internationalName,
        teamCode = teamCode,
        codeCountry = countryCode,
        isNationalTeam = nationalTeam ?: false,
        isPlaceholder = false,
        logoUrl = logoUrl.orEmpty(),
        mediumLogoUrl = mediumLogoUrl.orEmpty(),
        bigLogoUrl = bigLogoUrl.orEmpty(),
        competitionId = null,
        gender = gender,
        confederation = null,
        seasonYear = null,
        phase = null
    )
}
