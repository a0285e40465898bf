package com.bradara.feature.playerranking.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.playerranking.api.models.Badges
import com.bradara.feature.playerranking.api.models.LogoSize
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.feature.playerranking.ui.card.data.RankIndicator
import kotlin.math.roundToInt

object PlayerRankingMapper {
    /**
     * Maps one API ranking entry to a card. A missing team gives an empty team id and name. The
     * name falls back from short names to full names, then to "". A null overall rank becomes 0.
     */
    fun toUiAlt(apiModel: PlayerRanking, logoUrl: String?): PlayerCard {
        return PlayerCard(
            PlayerCardData(
                playerId = apiModel.player.id,
                teamId = apiModel.player.team?.id ?: "",
                teamName = apiModel.player.team?.localizedName ?: "",
                imageUrl = apiModel.getImageUrl(),
                playerName = LanguageHelper.getLocalizedStringMap(apiModel.player.shortNames)
                    ?: LanguageHelper.getLocalizedStringMap(apiModel.player.names) ?: "",
                primaryPosition = apiModel.player.localizedFieldPositionDisplayName,
                competitionSeasonDataList = apiModel.player.context.map {
                    // One entry per player context, kept in the same order.
                    PlayerCardData.CompSeasonData(
                        compId = it.competition.id,
                        seasonYear = it.competition.seasonYear
                    )
                },
                teamLogoText = buildClubLogoData(apiModel, logoUrl),
                rank = apiModel.rank.overallRank?.roundToInt() ?: 0,
                // A positive change means the player moved up, a negative one down
                rankIndicator = apiModel.rank.rankChange?.toInt()?.let {
                    // Only a non-zero change after toInt gets an arrow, so a zero change shows no
                    // indicator.
                    when {
                        it > 0 -> RankIndicator.UP
                        it < 0 -> RankIndicator.DOWN
                        else -> null
                    }
                },
                reasonOfRankTextData = apiModel.rank.reasonOfRank?.let {
                    // Each statistic becomes "<value> <localized label>", e.g. value 3 with label
                    // "goals" gives "3 goals". Order follows the API list.
                    val reasonTitle = it.statistics.map { statistic -> "${statistic.value} ${LanguageHelper.getLocalizedStringMap(statistic.translations)}" }
                    PlayerCardData.ReasonOfRankTextData(
                        textList = reasonTitle,
                        phrase = LanguageHelper.getLocalizedStringMap(it.phrase?.translations)
                    )
                },
                pointText = "${apiModel.rank.totalPoints}",
                hasBadgeFastRiser = apiModel.rank.badges.contains(Badges.FAST_RISER),
                positionData = apiModel.player.primaryPosition
            )
        )
    }

    private fun PlayerRanking.getImageUrl(): String {
        // Only the first context's images are read, so an empty context list gives "".
        val images = player.context.firstOrNull()?.images
        // imageUrl is preferred, and bigImageUrl is used only when imageUrl is null.
        return images?.imageUrl ?: images?.bigImageUrl ?: ""
    }

    private fun buildClubLogoData(
        playerRanking: PlayerRanking,
        logoUrl: String?
    ): ClubLogoData {
        // Without a team, all three logo sizes and the ISO code are null, leaving only logoUrl to
        // the builder.
        return ClubLogoDataBuilder.buildDataModel(
            largeLogo = playerRanking.player.team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.LARGE] },
            mediumLogo = playerRanking.player.team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.MEDIUM] },
            smallLogo = playerRanking.player.team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.SMALL] },
            iso = playerRanking.player.team?.countryCode,
            teamLogoUrl = logoUrl
        )
    }
}
