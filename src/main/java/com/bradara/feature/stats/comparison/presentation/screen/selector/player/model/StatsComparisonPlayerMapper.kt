package com.bradara.feature.stats.comparison.presentation.screen.selector.player.model

import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import javax.inject.Inject

/**
 * Turns a player of the comparison data into the selector's player item. The repository leaves the
 * country code empty for a national team's player, so only club players get a country flag, as in
 * StatsComparisonArgs.
 */
class StatsComparisonPlayerMapper @Inject constructor() {
    fun mapToDomain(
        dataModel: StatsComparisonPlayerDataModel,
        gender: Gender,
    ): StatsComparisonItemUiModel.TypePlayer.Player =
        StatsComparisonItemUiModel.TypePlayer.Player(
            playerAvatarUrl = dataModel.avatarUrl.orEmpty(),
            playerId = dataModel.id,
            gender = gender,
            teamId = dataModel.teamId,
            playerFieldPosition = dataModel.fieldPosition?.ordinal,
            name = dataModel.name,
            teamName = dataModel.teamName,
            playerTeamLogoUrl = dataModel.teamLogoUrl.orEmpty(),
            playerCountryLogoUrl = dataModel.countryCode?.takeIf { it.isNotEmpty() }?.let {
                ClubLogoUrlBuilder.getLogoUrl("https://img.example/imgml/flags/70x70/{teamCode}.png", null, it)
            },
        )
}
