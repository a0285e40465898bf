package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition

/**
 * Sealed root of all feed cards; every card but the sponsors card carries its relevancy competition.
 */
sealed class HomeFeedCardUiModel(open val relevancyCompetition: Competition?)
