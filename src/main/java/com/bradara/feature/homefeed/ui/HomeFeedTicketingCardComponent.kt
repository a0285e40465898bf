/*
 * Wraps TicketingCard for the home feed and hands the whole ticketing model back on click.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.ticketing.TicketingCard
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel

@Composable
fun HomeFeedTicketingCard(
    modifier: Modifier,
    model: TicketingCardUiModel,
    onCardClicked: (TicketingCardUiModel) -> Unit
) {
    // A null background URL is passed on as an empty string.
    TicketingCard(
        modifier = modifier,
        imageUrl = model.backgroundImageUrl.orEmpty(),
        competitionLabel = model.competitionLabelUiModel,
        onCardClicked = { onCardClicked(model) }
    )
}
