/*
 * Holds one header cell's id, label, active and inactive text styles and an optional sort order,
 * with sorting off by default.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import androidx.compose.ui.text.TextStyle
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order

data class ToggleableHeaderRowData(
    val id: String,
    val text: String,
    val activeTextStyle: TextStyle,
    val inactiveTextStyle: TextStyle,
    val order: Order? = null,
    val isSortingEnable:Boolean = false
)
