/*
 * Home feed card model for a draw. It pairs the draw id and its card data with a background
 * resource and an optional label, and it forwards the relevancy competition to
 * HomeFeedCardUiModel.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.draw.ui.DrawCardData

data class DrawCardUiModel(
    override val relevancyCompetition: Competition,
    val drawId: String,
    val drawCardData: DrawCardData,
    val backgroundResId: Int,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
) : HomeFeedCardUiModel(relevancyCompetition)
