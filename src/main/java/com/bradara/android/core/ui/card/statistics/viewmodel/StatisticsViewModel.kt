/*
 * Top-level contract: a section title over a list of item cards.
 */
package com.bradara.android.core.ui.card.statistics.viewmodel

interface StatisticsViewModel {
    val rows: List<StatisticsItemCardViewModel>
    val sectionTitle: String
}
