/*
 * Connects the home feed's favourite-team prompt to the followed-teams controller. saveFavTeam
 * turns the prompt's team model into a PreferencesTeam for the given gender and passes it to the
 * controller as selected. wasShownFor reads back whether the controller lists any favourite team
 * of that gender.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.asLanguageMap
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamPreferencesProvider
import com.bradara.feature.homefeed.ui.models.ElrifenFavTeam

class ElriFenFavTeamPreferences(
    private val followedTeamsController: FollowedTeamsController
) : ElriFenFavTeamPreferencesProvider {

    /**
     * displayNameMap is converted to a language map twice, once for the name fallback and once for
     * the stored map. A null displayNameMap leaves the stored map null.
     */
    override fun saveFavTeam(team: ElrifenFavTeam, gender: Gender) {
        // The name falls back from the international name to the localized display-name map, then
        // to an empty string, so it is never null.
        val preferencesTeam = PreferencesTeam(
            id = team.id,
            name = team.internationalName
                ?: team.displayNameMap?.asLanguageMap().getLocalized()
                ?: "",
            displayNameMap = team.displayNameMap?.asLanguageMap(),
            internationalName = team.internationalName.orEmpty(),
            teamCode = team.teamCode,
            genericTeamLogoUrl = team.logoUrl,
            genericTeamMediumLogoUrl = team.mediumLogoUrl,
            geneircTeamBigLogoUrl = team.bigLogoUrl,
            gender = gender,
            genericTeamCountryCode = team.countryCode,
            nationalTeam = team.typeIsNational,
        )
        followedTeamsController.setTeamSelected(preferencesTeam, true)
    }
    override fun wasShownFor(gender: Gender): Boolean {
        // This checks favourite teams, not a shown flag. It is true as soon as the controller
        // lists one favourite team for the gender, however that team got there.
        return followedTeamsController.getFavouriteTeamsByGender(gender).isNotEmpty()
    }
}
