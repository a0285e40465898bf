/*
 * Plain StatisticsViewModel holding a section title and a mutable list of item cards.
 */
package com.bradara.android.core.ui.card.statistics.viewmodel

class StatisticsImpl
    constructor(
            override val rows: ArrayList<StatisticsItemCardViewModel>,
            override val sectionTitle: String
    ) : StatisticsViewModel {

    companion object
}
