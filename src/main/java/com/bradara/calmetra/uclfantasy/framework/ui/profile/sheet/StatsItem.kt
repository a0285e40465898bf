/*
 * Holds one stat row's label text and point text, plus an isMomItem flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

data class StatsItem(
    val text: String,
    val point: String,
    val isMomItem: Boolean = false
)
