/*
 * Maps a player ranking API model into a PlayerCard for the ranking UI. Any missing optional value
 * falls back to an empty string, zero or null, so the card can still be built. toUiAlt builds the
 * card itself, and two private helpers supply the image URL and the club logo data.
 */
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
     * The caller passes logoUrl separately because the API model does not carry it, and it only
     * feeds buildClubLogoData as the logo URL format. For example, a totalPoints of 12.5 rounds to
     * 13 points, and a null overallRank becomes the text "0".
     */
    fun toUiAlt(apiModel: PlayerRanking, logoUrl: String?): PlayerCard {
        return PlayerCard(
            PlayerCardData(
                playerId = apiModel.player.id,
                teamId = apiModel.player.team?.id ?: "",
                teamName = apiModel.player.team?.getLocalizedName() ?: "",
                playerDetailParams = ArrayList(apiModel.player.context.map {
                    // Each context entry becomes one competition and season pair, in the same
                    // order as the API list.
                    PlayerCardData.CompSeasonData(
                        competitionId = it.competition.id,
                        season = it.competition.seasonYear
                    )
                }),
                imageUrl = apiModel.getImageUrl(),
                shortName = LanguageHelper.getLocalizedStringMap(apiModel.player.shortNames)
                    ?: LanguageHelper.getLocalizedStringMap(apiModel.player.names) ?: "",
                playerClubLogoData = buildClubLogoData(apiModel, logoUrl),
                position = apiModel.player.localizedFieldPositionDisplayName,
                primaryPosition = apiModel.player.primaryPosition,
                points = apiModel.rank.totalPoints?.roundToInt() ?: 0,
                reasonOfRank = apiModel.rank.reasonOfRank?.let {
                    // Each statistic becomes its value and translated label joined by a space, for
                    // example a value of 5 with the label goals gives "5 goals".
                    val reasonTitle = it.statistics.map { statistic -> "${statistic.value} ${LanguageHelper.getLocalizedStringMap(statistic.translations)}" }
                    PlayerCardData.ReasonOfRankTextData(
                        prefixText = LanguageHelper.getLocalizedStringMap(it.phrase?.translations),
                        listStatsInfo = ArrayList(reasonTitle)
                    )
                },
                rankValue = "${apiModel.rank.overallRank ?: 0}",
                // A positive change means the player moved up, a negative one down
                rankIndicator = apiModel.rank.rankChange?.let {
                    // Only a non-zero change gets an arrow, so a zero change shows no indicator.
                    when {
                        it > 0 -> RankIndicator.UP
                        it < 0 -> RankIndicator.DOWN
                        else -> null
                    }
                },
                showFastRaiser = apiModel.rank.badges.contains(Badges.FAST_RISER),
            )
        )
    }

    /**
     * Only the first context entry is read. It prefers imageUrl, then bigImageUrl, and returns an
     * empty string when there is no context or neither URL is set.
     */
    private fun PlayerRanking.getImageUrl(): String {
        val images = player.context.firstOrNull()?.images
        return images?.imageUrl ?: images?.bigImageUrl ?: ""
    }

    /**
     * The team's logos become a map keyed by LogoSize, and the LARGE, MEDIUM and SMALL entries are
     * looked up in it. A player with no team gets null for all three logos and for the country
     * code.
     */
    private fun buildClubLogoData(
        playerRanking: PlayerRanking,
        logoUrl: String?
    ): ClubLogoData {
        return ClubLogoDataBuilder.buildDataModel(
            bigLogoUrl = playerRanking.player.team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.LARGE] },
            mediumLogoUrl = playerRanking.player.team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.MEDIUM] },
            logoUrl = playerRanking.player.team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.SMALL] },
            countryCode = playerRanking.player.team?.countryCode,
            logoUrlFormat = logoUrl
        )
    }
}
