/*
 * Read-only contract for one card: a titled list of statistic rows.
 */
package com.bradara.android.core.ui.card.statistics.viewmodel

interface StatisticsItemCardViewModel {
    val rows: List<StatisticsItemRowViewModel>
    val sectionTitle: String

}
