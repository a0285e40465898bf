/*
 * Adds one lazy-list row per option of the location permission screen, each a PermissionItem
 * padded by the values the caller passes.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun LazyListScope.screenLocationPermissionListContent(
    screen: ECOSubScreen.LocationPermissionScreen,
    horizontalPadding: Dp,
    verticalPadding: Dp,
) {
    // No key is given, so rows are tracked by their position in the options list.
    items(screen.options) { option ->
        PermissionItem(
            title = option.title,
            subtitle = option.subtitle,
            description = option.description,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
        )
    }
}
