/*
 * One drop-down entry: a title plus a child-item flag, false by default.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

data class DropDownItem(
    val title: String,
    val isChildItem: Boolean = false
)
