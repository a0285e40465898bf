/*
 * Composable content that draws the player header inside the given theme. It builds the header
 * model from the loaded player details and looks up the club logo URL through the fragment's
 * repository, using the matching detail params. Taps on a team go to the fragment's club detail
 * opener.
 */
package com.bradara.android.core.ui.player

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.player.PlayerHeader
import com.bradara.android.core.component.ui.compose.player.PlayerHeaderModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme

private class PlayerDetailThemedContent(
    private val theme: Theme,
    private val fragment: PlayerDetailFragment,
    private val playerId: String,
    private val playerDetails: PlayerDetailsModel,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        UefaTheme(theme) {
            // Takes the first params entry for this player; when none matches, the team and
            // competition ids passed below are null.
            val teamsParams = fragment.playerDetailParams.firstOrNull { it.playerId == playerId }
            val imageUrl = fragment.rsRepository.getClubLogoUrl(playerId, teamsParams?.teamId, teamsParams?.competitionId)
            PlayerHeader(
                PlayerHeaderModel(
                    name = playerDetails.internationalName,
                    displayName = playerDetails.displayName,
                    firstName = playerDetails.firstName ?: "",
                    lastName = playerDetails.lastName ?: "",
                    playerPictureUrl = playerDetails.imageUrl ?: "",
                    clubId = playerDetails.clubId,
                    clubName = playerDetails.clubName,
                    clubLogoDataModel = ClubLogoDataBuilder.buildDataModel(
                        playerDetails.clubLogoUrlLarge,
                        playerDetails.clubLogoUrlMedium,
                        playerDetails.clubLogoUrlSmall,
                        playerDetails.countryCode,
                        imageUrl,
                    ),
                    nationality = playerDetails.country ?: "-",
                    position = playerDetails.position ?: "-",
                    age = playerDetails.age?.toString() ?: "-",
                    number = playerDetails.jerseyNumber?.toString() ?: "-",
                    teamType = if (playerDetails.isNationalTeam) TeamType.NATIONAL_TEAM else TeamType.CLUB,
                ),
                { teamId: String -> fragment.clubDetailOpener.openClubDetail(teamId, playerId, false) },
            )
        }
    }
}
