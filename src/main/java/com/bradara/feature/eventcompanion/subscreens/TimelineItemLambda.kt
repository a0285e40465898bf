/*
 * Renders one place as a marker entry in a lazy-list timeline, and the item's index decides its
 * placement. Both variants build the same TimelineItem and differ only in the variant passed to
 * EcoPlaceComposable for its content.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.component.ui.compose.timeline.TimelineItem
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemPlacement
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemType

class TimelineItemLambda(
    val position: Int,
    val place: ECOPlace,
    val variant: Int,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope): Unit = when (variant) {
        // Index 0 gets FIRST, and every other index gets MIDDLE, including the last one and any
        // negative value.
        0 -> TimelineItem(
            placement = if (position == 0) TimelineItemPlacement.FIRST else TimelineItemPlacement.MIDDLE,
            type = TimelineItemType.MARKER,
            uiId = 5,
            uiState = 34,
            content = EcoPlaceComposable(place, 0),
        )

        else -> TimelineItem(
            placement = if (position == 0) TimelineItemPlacement.FIRST else TimelineItemPlacement.MIDDLE,
            type = TimelineItemType.MARKER,
            uiId = 5,
            uiState = 34,
            content = EcoPlaceComposable(place, 1),
        )
    }
}
