package com.bradara.android.core.component.ui.statistics.stuff.viewmodels

/**
 * How a statistics row is drawn: one circle in the centre, a circle on each side, or a horizontal
 * bar.
 */
enum class StatsRowViewModelType {
    CENTER_CIRCULAR,
    SIDES_CIRCULAR,
    HORIZONTAL,
}
