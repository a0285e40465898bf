/*
 * Wraps an ArticleCardUiModel as a home feed card, handing its competition up to
 * HomeFeedCardUiModel.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel

data class HFArticleCardUiModel(
    override val relevancyCompetition: Competition,
    val articleCardUiModel: ArticleCardUiModel,
) : HomeFeedCardUiModel(relevancyCompetition)
