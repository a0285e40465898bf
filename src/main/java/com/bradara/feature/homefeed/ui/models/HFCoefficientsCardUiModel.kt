/*
 * Wraps a CoefficientsHfCardModel as a home feed card, handing its competition up to
 * HomeFeedCardUiModel.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.coefficients.components.model.CoefficientsHfCardModel
import com.bradara.feature.common.datamodels.competition.Competition

data class HFCoefficientsCardUiModel(
    override val relevancyCompetition: Competition,
    val coefficientsData: CoefficientsHfCardModel,
) : HomeFeedCardUiModel(relevancyCompetition)
