/*
 * Holds the display data for one list row, where a selected value of null is treated as
 * unselected.
 */
package com.bradara.android.core.component.ui.compose.playerlist

open class ListItemModel(
        val id: String,
        val avatarUrl: String,
        val primaryText: String,
        val subtitle: String?,
        val secondaryText: String? = null,
        val trailingText: String? = null,
){
        var selected: Boolean? = null
}
