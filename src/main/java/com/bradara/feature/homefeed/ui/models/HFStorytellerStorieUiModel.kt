package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.storyteller.StoryTellerCellType

/**
 * Storyteller feed card; categories accept a list of any element type, and the label may be null.
 */
data class HFStorytellerStorieUiModel(
    override val relevancyCompetition: Competition,
    val cellType: StoryTellerCellType,
    val categories: List<*>,
    val theme: Theme,
    val competitionLabelUiModel: CompetitionLabelUiModel?
):HomeFeedCardUiModel(relevancyCompetition)
