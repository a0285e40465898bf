/*
 * Display data for one statistics row: label, home and away text and raw values, a row type, and
 * an animation duration defaulting to 500.
 */
package com.bradara.android.core.component.ui.statistics.stuff.viewmodels

data class StatsRowViewModel(
    val displayName: String,
    val homeDisplayValue: String,
    val awayDisplayValue: String,
    val homeStatValue: Float,
    val awayStatsValue: Float,
    val type: StatsRowViewModelType,
    val animationDuration: Long = 500L
)
