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

/**
 * Routes the draw feature's team preference calls to the app's team stores and follow controller.
 */
class DrawUserPreferences(
    private val teamsPreferences: TeamsPreferences,
    private val followedTeamsController: FollowedTeamsController,
    private val landeLiaPreferences: LandeLiaPreferences,
    private val competitionSwitcher: CompetitionSwitcher
) : IDrawUserPreferences {

    override fun followTeam(team: PreferencesTeam) {
        followedTeamsController.setTeamEnabled(team, true)
        // The season year is stored only when the selected competition is a club competition. For
        // other types, only the follow flag changes.
        competitionSwitcher.getSelectedCompetition().takeIf { it.type == CompetitionType.CLUB }?.let {
            teamsPreferences.setSeasonYear(
                SeasonProvider.getSeasonYear(it.competitionId)
            )
        }
    }

    override fun getPreferredTeams(gender: Gender) = teamsPreferences.getPreferredTeams(gender)

    override fun getLandeLia(gender: Gender) = teamsPreferences.getLandeLia(gender)

    override fun removeTeam(team: PreferencesTeam) {
        teamsPreferences.setTeamRemoved(team, true)
    }

    override fun saveTeam(team: PreferencesTeam) {
        teamsPreferences.setTeamSaved(team, true)
    }

    override fun toPreferencesTeam(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender
    ): PreferencesTeam {
        // Translation keys that Language.fromString maps to null are dropped by filterNullKeys. If
        // two keys map to the same Language, mapKeys keeps the later entry. A null nickname is
        // stored as an empty string.
        return PreferencesTeam(
            teamId = team.id,
            matchArchiveName = team.translations.displayName.toMutableMap().mapKeys { (key, _) ->
                Language.fromString(key)
            }.toMap().filterNullKeys(),
            teamExternalCode = team.externalCode,
            nickName = team.nickName.orEmpty(),
            imageUrl = team.imageUrl,
            teamShirt = team.shirtUrl,
            imageFlagUrl = team.flagUrl,
            gender = gender,
            codeUEFA = team.codeUefa,
            isUEFATeamOfTeFIA = team.isUefaTeam
        )
    }

    override fun unfollowTeam(team: PreferencesTeam) {
        followedTeamsController.setTeamHighlighted(team, true)
    }

    override fun unsaveTeam(team: PreferencesTeam) {
        followedTeamsController.setTeamMuted(team, true)
    }

    override fun clearLandeLia() {
        landeLiaPreferences.clearLandeLia()
    }

}
