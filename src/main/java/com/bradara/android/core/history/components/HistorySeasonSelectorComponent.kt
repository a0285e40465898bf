/*
 * Shows every season as a horizontally scrolling row of picker items, spaced by the theme's medium
 * spacing and padded above and below. Tapping an item hands both that season and the full list to
 * the caller's callback, so any selection change is left to the caller.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HistorySeasonSelectorComponent(
    allSeasons: List<HistorySeasonsPickerItemViewModel>,
    onSeasonClick: (HistorySeasonsPickerItemViewModel, List<HistorySeasonsPickerItemViewModel>) -> Unit
) {
    // Remembered so the row keeps its scroll position across recompositions.
    val lazyListState = rememberLazyListState()
    val dimens = UefaTheme.sizes.spacing

    LazyRow(
        modifier = Modifier.padding(top = dimens.m, bottom = dimens.xs),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(dimens.m),
    ) {
        // One picker item per entry; an empty list gives an empty row.
        items(allSeasons) { season ->
            // Each season takes a fixed share of the row's width
            HistorySeasonPickerItem(
                Modifier.fillParentMaxWidth(0.19f),
                season,
                true
            ) {
                // The whole list is passed along with the tapped season on every click.
                onSeasonClick(season, allSeasons)
            }
        }
    }
}
