/*
 * Wrapper holding the ordered list of player actions that are rendered in one column.
 */
package com.torsano.ui.pager.components.playerActions

import java.util.ArrayList

internal data class StoryPlayerActions(
    val actions: ArrayList<PlayerAction>
)
