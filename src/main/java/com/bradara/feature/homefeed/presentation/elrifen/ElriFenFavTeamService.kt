/*
 * The service turns the one pending dialog payload into a UI model for the currently selected
 * competition. It loads that competition's teams for the current and upcoming rounds and matches
 * the payload's team id against them. It copies the matching team into an ElrifenFavTeam. It
 * returns null when no payload is pending, when no team matches, or when the preferences say the
 * dialog was already shown for the competition's gender.
 */
package com.bradara.feature.homefeed.presentation.elrifen

import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI
import com.bradara.feature.homefeed.ui.models.ElrifenFavTeam
import javax.inject.Inject

class ElriFenFavTeamService @Inject constructor(
    private val source: ElriFenFavTeamSource,
    private val competitionRepository: CompetitionRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val preferencesProvider: ElriFenFavTeamPreferencesProvider,
) {

    suspend fun checkEuro2024FavTeamDialogData(): ElriFenFavTeamDialogDataUI? {
        // The payload is read and cleared before any check. Each payload is therefore consumed
        // once, even when the result later turns out to be null.
        val dialogData = source.pendingDialogData
        source.pendingDialogData = null

        val favTeamDialogData =
            dialogData ?: return null

        // Only the first gender of the selected competition counts. It must not be null by the
        // time wasShownFor is called, because the non-null assertion there throws on an empty
        // gender list.
        val gender = competitionSwitcher.selectedCompetition.gender.firstOrNull()
        val competitionId = competitionSwitcher.selectedCompetition.competitionId

        // A null competitionId becomes an empty id list. The team lookup compares only ids, and
        // the first match wins.
        val favTeam = competitionRepository.loadTeamsForCurrentAndUpcomingRounds(
            listOfNotNull(competitionId),
        )
            .find { it.id == favTeamDialogData.potentialFavouriteTeamId }

        // This stays null when no loaded team has the payload's id. The display name map is null
        // when the team has no translations.
        val dialogDataUI = favTeam?.let { team ->
            ElriFenFavTeamDialogDataUI(
                title = favTeamDialogData.title,
                content = favTeamDialogData.content,
                saveButton = favTeamDialogData.saveButton,
                cancelButton = favTeamDialogData.cancelButton,
                team = ElrifenFavTeam(
                    id = team.id,
                    internationalName = team.internationalName,
                    countryCode = team.countryCode,
                    displayNameMap = team.translations?.displayName,
                    bigLogoUrl = team.bigLogoUrl,
                    mediumLogoUrl = team.mediumLogoUrl,
                    logoUrl = team.logoUrl,
                    isPlaceHolder = team.isPlaceHolder,
                    teamCode = team.teamCode,
                    typeIsNational = team.typeIsNational,
                    confederationType = team.confederationType,
                    typeTeam = team.typeTeam,
                    teamTypeDetail = team.teamTypeDetail,
                    competitionId = team.competitionId,
                ),
                gender = gender,
            )
        }

        // This check runs after the repository load. The service itself records nothing, so the
        // shown state has to be written elsewhere.
        if (preferencesProvider.wasShownFor(gender!!)) {
            return null
        }

        return dialogDataUI
    }
}
