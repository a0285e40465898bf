/*
 * Adapts the home-feed draw model to DrawCardComponent, forwarding its competition label,
 * background resource and draw data.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.draw.ui.DrawCardComponent
import com.bradara.feature.draw.ui.DrawCardData
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel

@Composable
internal fun DrawCard(
    modifier: Modifier,
    model: DrawCardUiModel,
    onCardClicked: (DrawCardData, CompetitionLabelUiModel?) -> Unit
) {
    val competitionLabelUiModel = model.competitionLabelUiModel
    val drawCardData = model.drawCardData
    // The click reports the same draw data and label objects that were passed in for display, and
    // the callback accepts a null label.
    DrawCardComponent(
        modifier = modifier,
        competitionLabel = competitionLabelUiModel,
        imageRes = model.backgroundResId,
        data = drawCardData,
        onCardClick = { onCardClicked(drawCardData, competitionLabelUiModel) }
    )
}
