/*
 * Maps the draw feature's team actions onto the app's followed-teams controller and team
 * preference stores. Writes go to FollowedTeamsController, each with a true flag, and the two list
 * reads come from TeamsPreferences. Removals read a gender's list, drop every entry with the
 * team's ID and write the whole list back. toPreferencesTeam turns a draw API team into the stored
 * team model.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.core.utils.filterNullKeys
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.di.IDrawUserPreferences

class DrawUserPreferences(
    private val teamsPreferences: TeamsPreferences,
    private val followedTeamsController: FollowedTeamsController,
    private val landeLiaPreferences: LandeLiaPreferences,
    private val competitionSwitcher: CompetitionSwitcher
) : IDrawUserPreferences {

    override fun followTeam(team: PreferencesTeam) {
        followedTeamsController.setTeamEnabled(team, true)
        // The last-update stamp is written only when the selected competition is a club
        // competition with a non-null ID. It stores the season year derived from that ID. For any
        // other competition only the follow state changes.
        competitionSwitcher.getSelectedCompetition().takeIf { it.type == CompetitionType.CLUB }?.competitionId?.let {
            teamsPreferences.setFollowingTeamsLastUpdate(
                SeasonProvider.getSeasonYear(it)
            )
        }
    }

    /**
     * Favourites are read from TeamsPreferences, not through the controller that the write methods
     * use.
     */
    override fun getPreferredTeams(gender: Gender) = teamsPreferences.getFavouriteTeams(gender)

    override fun getLandeLia(gender: Gender) = teamsPreferences.getFollowedTeams(gender)

    // Takes the team out of its gender's followed teams, synced with the user's account.
    override fun removeTeam(team: PreferencesTeam) {
        // Filtering by ID drops every entry with that ID. If the team is absent, the unchanged
        // list is still written back.
        followedTeamsController.setFollowedTeams(
            team.gender,
            followedTeamsController.getFollowedTeamsByGender(team.gender).filter { it.id != team.id },
            true
        )
    }

    override fun saveTeam(team: PreferencesTeam) {
        followedTeamsController.setTeamFollowed(team, true)
    }

    override fun addFavouriteTeam(team: PreferencesTeam, gender: Gender) {
        // The gender argument is not used here; the controller receives only the team.
        followedTeamsController.setTeamPinned(team, true)
    }

    override fun removeFavouriteTeam(team: PreferencesTeam, gender: Gender) {
        // The gender argument, not team.gender, selects which favourites list is read and
        // rewritten.
        followedTeamsController.setFavouriteTeams(
            gender,
            followedTeamsController.getFavouriteTeamsByGender(gender).filter { it.id != team.id },
            true
        )
    }

    /**
     * Logo URLs, country code and the national flag are copied over unchanged. The caller's gender
     * is stored as given, whatever the API team carries.
     */
    override fun toPreferencesTeam(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender
    ): PreferencesTeam {
        // Translation keys that Language.fromString maps to null are dropped by filterNullKeys. If
        // two keys map to the same Language, mapKeys keeps the later entry. A null team code is
        // stored as an empty string.
        return PreferencesTeam(
            id = team.id,
            displayNameMap = team.translations.displayName.toMutableMap().mapKeys { (key, _) ->
                Language.fromString(key)
            }.toMap().filterNullKeys(),
            internationalName = team.internationalName,
            teamCode = team.teamCode.orEmpty(),
            genericTeamLogoUrl = team.logoUrl,
            genericTeamMediumLogoUrl = team.mediumLogoUrl,
            geneircTeamBigLogoUrl = team.bigLogoUrl,
            gender = gender,
            genericTeamCountryCode = team.countryCode,
            nationalTeam = team.typeIsNational
        )
    }

    override fun unfollowTeam(team: PreferencesTeam) {
        followedTeamsController.setTeamHighlighted(team, true)
    }

    override fun unsaveTeam(team: PreferencesTeam) {
        followedTeamsController.setTeamMuted(team, true)
    }

    override fun clearLandeLia() {
        // Delegates directly to LandeLiaPreferences; the followed-teams controller is not touched.
        landeLiaPreferences.clearLandeLia()
    }

}
