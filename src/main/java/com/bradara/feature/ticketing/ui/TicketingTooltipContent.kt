package com.bradara.feature.ticketing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Content shown inside the tooltip balloon.
internal fun ticketingTooltipContent(
    count: Int,
    highlighted: Boolean,
): @Composable BoxScope.() -> Unit = {
    PlaceHolderTeamComponent(
        null,
        integerResource = count.toString(),
        highlighted = highlighted,
    )
}
