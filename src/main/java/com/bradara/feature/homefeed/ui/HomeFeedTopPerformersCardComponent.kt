package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.stats.common.ui.TopPerformersCard

/**
 * Callbacks pass through unchanged. Their Any? arguments are whatever TopPerformersCard supplies,
 * and handlers receive them untyped.
 */
@Composable
internal fun HomeFeedTopPerformersCard(
    modifier: Modifier,
    model: TopPerformersCardUiModel,
    onScroll: (Any?) -> Unit,
    onCardClicked: (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    onViewAllClicked: (Any?, Any?) -> Unit
) {
    TopPerformersCard(
        modifier = modifier,
        data = model.topPerformers,
        competitionData = model.competitionLabel,
        onScroll = onScroll,
        onCardClicked = onCardClicked,
        onViewAllClicked = onViewAllClicked
    )
}
