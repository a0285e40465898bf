package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel

/**
 * Comparison screen states. Empty carries error data to display, and Stats carries the cards of the
 * compared stats, one a stat group.
 */
sealed class StatsComparisonUiState {
    data object Select : StatsComparisonUiState()
    data object Loading : StatsComparisonUiState()
    data object Error : StatsComparisonUiState()
    data class Empty(val appErrorData: PkAppErrorData) : StatsComparisonUiState()
    data class Stats(val data: ArrayList<StatsCollapsibleCardViewModel>) : StatsComparisonUiState()
}
