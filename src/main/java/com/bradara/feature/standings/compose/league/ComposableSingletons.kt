package com.bradara.feature.standings.compose.league

import androidx.compose.runtime.Composable
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.PadinameModel
import com.bradara.feature.standings.compose.all.model.StandingUIModel

// Sample content rendering a single league standing row
val standingItemRowPreviewContent: @Composable () -> Unit = {
    val groupStandingUiModel
            = GroupStandingUIModel("", CompetitionLabelUiModel("", "", true), 1, "Turkey", "", "", "Season", "T.png", 1, 1, 1, 10, 1, 123, "123", "", "channel11")
    val standingUIModel
            = StandingUIModel(groupStandingUiModel, true, true, PadinameModel(123), "Turkser", "TurkRetail", CompetitionLabelUiModel("2", "2", true), "date", teamSkeleton = true)
    StandingItemRow(standingUIModel, 123, {  })
}
