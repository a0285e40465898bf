/*
 * Turns feed data into home feed UI models: an ad leaderboard for a feed position, and an article
 * card that wraps a content teaser. Both are extension functions that read their receiver and
 * return a new model.
 */
package com.bradara.feature.homefeed.presentation.utils

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.features.eidos.api.models.ContentTeaser

internal fun AdBannerProvider.createLeaderboard(
    position: Int,
    isAfter: Boolean,
): LeaderboardUiModel {

    // Position 2 gets a HOME banner with the default placement. Positions 6, 12, 18, 24 and 35 get
    // a HOME banner at BOTTOM when isAfter is true and at MIDDLE otherwise. Any other position
    // gives a null banner, which is still wrapped in a LeaderboardUiModel.
    val adUnit = when (position) {
        2 -> buildBannerModel(
            forContentType = CoreContent.Type.HOME,
        )
        35, 24, 18, 12, 6 -> buildBannerModel(
            forContentType = CoreContent.Type.HOME,
            position = if (isAfter) AdUnitPosition.BOTTOM else AdUnitPosition.MIDDLE,
        )
        else -> null
    }

    return LeaderboardUiModel(data = adUnit)
}

internal fun ContentTeaser.createArticleCard(
    relevancyCompetition: Competition,
    sponsorCongif: SRPSponsorConfigDataModelImpl?,
    competitionLabelUiModel: CompetitionLabelUiModel,
    uiResources: CoreUiResources,
): HFArticleCardUiModel {
    // The summary is shown in place of the title when it is present, and its HTML is converted to
    // trimmed text. A null sponsor config leaves the sponsor logo and name null.
    val articleCardUiModel = ArticleCardUiModel(
        id = id,
        title = (summary ?: title).htmlToTrimmedText(),
        backgroundImageUrl = imageUrl,
        fallbackImageRes = uiResources.getArticlesFallbackComponentBackground(),
        competitionLabelUiModel = competitionLabelUiModel,
        shareLink = webReference,
        sponsorLogoUrl = sponsorCongif?.imageUrl,
        sponsorName = sponsorCongif?.sponsorName,
        subType = this.subType
    )
    return HFArticleCardUiModel(relevancyCompetition = relevancyCompetition, articleCardUiModel = articleCardUiModel)
}
