/*
 * Picks the requested player and an optional second player out of a competition's player list and
 * opens the player comparison screen with them. Each found player is mapped to the same argument
 * shape, with the competition's national flag and gender.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg

class PlayerComparisonLoader(
    private val otherPlayerId: String?,
    private val playerId: String?,
    private val seasonId: String,
    private val isNational: Boolean,
    private val gender: Gender,
    private val opener: StatsComparisonOpener
) {
    operator fun invoke(players: List<StatsComparisonPlayerDataModel>) {
        // find returns the first match for a duplicated id, and a null or unknown playerId leaves
        // homePlayerArgs null.
        val homePlayer = players.find { it.id == playerId }
        // The competition id fills both season fields, a missing team id, avatar or logo becomes
        // an empty string, and a missing position stays null rather than an ordinal.
        val homePlayerArgs = homePlayer?.let { player ->
            StatsComparisonArgs.StatsComparisonPlayerArgs(
                data = StatsComparisonPlayerArg.Season(seasonId, seasonId),
                playerId = player.id,
                teamId = player.teamId ?: "",
                playerDisplayName = player.name,
                teamName = player.teamName,
                fieldPosition = player.fieldPosition?.ordinal,
                playerImageUrl = player.avatarUrl ?: "",
                isNationalTeam = isNational,
                playerCountryCode = player.countryCode,
                teamLogoUrl = player.teamLogoUrl ?: "",
                gender = gender
            )
        }

        // Null when otherPlayerId is null or absent from the list, in which case the opener gets
        // no second player.
        val awayPlayerArgs = otherPlayerId?.let { otherId ->
            players.find { it.id == otherId }?.let { player ->
                StatsComparisonArgs.StatsComparisonPlayerArgs(
                    data = StatsComparisonPlayerArg.Season(seasonId, seasonId),
                    playerId = player.id,
                    teamId = player.teamId ?: "",
                    playerDisplayName = player.name,
                    teamName = player.teamName,
                    fieldPosition = player.fieldPosition?.ordinal,
                    playerImageUrl = player.avatarUrl ?: "",
                    isNationalTeam = isNational,
                    playerCountryCode = player.countryCode,
                    teamLogoUrl = player.teamLogoUrl ?: "",
                    gender = gender
                )
            }
        }

        // Nothing is opened without a home player, even if the second player was found.
        homePlayerArgs?.let { opener.openPlayerComparison(it, awayPlayerArgs, false) }
    }
}
