/*
 * Holds one titled group of player selection items with an optional field position and a flag for
 * whether the group is expanded.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player.model

import androidx.annotation.StringRes
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem

data class PlayerSelectorGroup(
    @StringRes val title: Int,
    val fieldPosition: Int?,
    val expanded: Boolean,
    val players: List<SelectionItem<*>>
)
