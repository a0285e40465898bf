package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.storyteller.StoryTellerCellType

/**
 * Storyteller feed card: the story categories it shows; the label may be null.
 */
data class HFStorytellerStorieUiModel(
    override val relevancyCompetition: Competition,
    val cellType: StoryTellerCellType,
    val categories: List<String>,
    val theme: Theme,
    val competitionLabelUiModel: CompetitionLabelUiModel?
):HomeFeedCardUiModel(relevancyCompetition)
