/*
 * Builds the click tracking definition for a player page's see-all action, naming the tapped item
 * in its label.
 */
package com.bradara.feature.playerpages

import com.bradara.feature.core.tracking.ClickTrackingDefinition

private const val PLACEHOLDER_SEE_ALL_ITEM = "[PLACEHOLDER_SEE_ALL_ITEM]"

/**
 * For item "Stats", the label becomes "See all - Player page - Stats" once the placeholder is
 * replaced.
 */
internal fun seeAllTracking(item: String): ClickTrackingDefinition =
    ClickTrackingDefinition(
        "player_page_see_all",
        "See all - Player page - $PLACEHOLDER_SEE_ALL_ITEM".replace(
            oldValue = PLACEHOLDER_SEE_ALL_ITEM,
            newValue = item
        ),
        "navigation",
    )
