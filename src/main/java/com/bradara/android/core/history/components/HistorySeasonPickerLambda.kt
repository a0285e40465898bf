/*
 * Provides one-argument callbacks for a season picker; every case shares the same season list and
 * selection handler. Case 0 fills a lazy list with the seasons, and any other case selects a
 * season based on a competition switcher item.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem

/**
 * Season picker callbacks: case 0 fills the season row, any other case selects the season
 * whose year matches the chosen competition id.
 */
class HistorySeasonPickerLambda(
    val caseId: Int,
    val seasons: List<HistorySeasonsPickerItemViewModel>,
    val onSeasonSelected: (HistorySeasonsPickerItemViewModel, List<HistorySeasonsPickerItemViewModel>) -> Unit
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? = when (caseId) {
        // Adds one lazy item per season, with no keys. The content type and the item content are
        // both built from the same list, so item indexes line up with seasons.
        0 -> (item as LazyListScope).items(
            count = seasons.size,
            key = null,
            contentType = HistorySeasonItemContentType(seasons),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                HistorySeasonItemContent(seasons, onSeasonSelected, seasons),
            ),
        )
        else -> {
            // A non-numeric id gives null, so no season matches and nothing is selected. For
            // example, "2024" selects the first season whose seasonYear() is 2024.
            val id = (item as CompetitionSwitcherItem).competitionId.toIntOrNull()
            seasons.firstOrNull { id != null && it.seasonYear() == id }
                ?.let { onSeasonSelected(it, seasons) }
            Unit
        }
    }
}
