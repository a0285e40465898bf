package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.ui.TopPerformersCard

/**
 * Callbacks pass through unchanged: the scroll tracking label, a stats card's competition, stats
 * type, title, category key, phase and season, and the stats type and competition of "view all".
 */
@Composable
internal fun HomeFeedTopPerformersCard(
    modifier: Modifier,
    model: TopPerformersCardUiModel,
    onScroll: (String) -> Unit,
    onCardClicked: (String, String, String, String, String, String) -> Unit,
    onViewAllClicked: (Stats.Type, String) -> Unit
) {
    TopPerformersCard(
        modifier = modifier,
        model = model.statsHubCardModel,
        competitionLabel = model.competitionLabelUiModel,
        onScroll = onScroll,
        onCardClick = onCardClicked,
        onViewAllClicked = onViewAllClicked
    )
}
