/*
 * One labelled stat row with its points text and two display flags.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

data class StatsItem(
    val text: String,
    val point: String,
    val isMomItem: Boolean = false,
    val isPointsVisible: Boolean = true
)
