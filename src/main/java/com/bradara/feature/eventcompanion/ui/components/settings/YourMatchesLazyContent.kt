/*
 * Fills a lazy list with one timeline row for each place, each followed by one row per match of
 * that place, keeping the order of the place list.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatch
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly wherever a lazy-list
 * content lambda is expected.
 */
class YourMatchesLazyContent(
    val places: List<ECOPlace>,
    val ticketsTranslations: TicketsScreenTranslations,
    val ecoMatch: ECOMatch
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        places.forEachIndexed { placeIndex, place ->
            val isLastPlace = placeIndex == places.lastIndex
            scope.item {
                TimelineItem(placeIndex, place)
            }

            // No item keys are given, so match rows are tracked by position and shift if earlier
            // places change size.
            scope.itemsIndexed(place.matches) { _, match ->
                Column {
                    MatchItemCard(match, place, isLastPlace, ticketsTranslations, ecoMatch)
                }
            }
        }
    }
}
