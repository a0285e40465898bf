package com.bradara.feature.stats.comparison.presentation.screen.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so the `when` in toItemUiModel needs no else branch; a new subclass will not compile
 * until it gets its own mapping there.
 */
sealed class StatsComparisonArgs : Parcelable {

    @Parcelize
    data class StatsComparisonTeamArgs(
        val allowedThemeCompetitionId : String,
        val competitionId: String,
        val teamId: String,
        val teamName: String,
        val teamLogoUrl: String?,
        val teamCountryName: String,
        val isNationalTeam: Boolean
    ) : StatsComparisonArgs()


    /**
     * gender and nationTeamLogoUrl default to null so callers may omit them; toItemUiModel reads
     * neither.
     */
    @Parcelize
    internal data class StatsComparisonPlayerArgs(
        val data: StatsComparisonPlayerArg,
        val playerId: String,
        val teamId: String,
        val playerDisplayName: String,
        val teamName: String,
        val fieldPosition: Int?,
        val playerImageUrl: String,
        val playerCountryCode: String?,
        val teamLogoUrl: String,
        val isNationalTeam: Boolean,
        val nationTeamLogoUrl: String? = null,
        val gender : Gender? = null
    ) : StatsComparisonArgs()

    /**
     * The gender argument is what the player model gets, not the args' own gender. The team branch
     * ignores it.
     */
    fun toItemUiModel(gender : Gender): StatsComparisonItemUiModel = when(this) {
        is StatsComparisonPlayerArgs -> StatsComparisonItemUiModel.TypePlayer.Player(
            playerAvatarUrl = playerImageUrl,
            playerId = playerId,
            gender = gender,
            teamId = teamId,
            playerFieldPosition = fieldPosition,
            name = playerDisplayName,
            teamName = teamName,
            playerTeamLogoUrl = teamLogoUrl,
            // Club players get their country's flag; national team players get none
            playerCountryLogoUrl = if (isNationalTeam.not()) {
                // The {teamCode} placeholder is filled from playerCountryCode, not teamId.
                ClubLogoUrlBuilder.getLogoUrl(
                    "https://img.example/imgml/flags/70x70/{teamCode}.png",
                    null,
                    playerCountryCode
                )
            } else {
                null
            },
        )
        is StatsComparisonTeamArgs -> StatsComparisonItemUiModel.TypeTeam.Team(
            teamId = teamId,
            isNational = isNationalTeam,
            name = teamName,
            country = teamCountryName,
            teamLogoUrl = teamLogoUrl,
        )
    }
}
