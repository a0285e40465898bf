/*
 * Item card view model: rows and title satisfy StatisticsItemCardViewModel, while the CTA
 * listener, first-row-size flag, statistic type and card type are reachable only through this
 * class.
 */
package com.bradara.android.core.ui.card.statistics.viewmodel

import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardListener

class StatisticsItemCardImpl(
        override val rows: ArrayList<StatisticsItemRowViewModel>,
        override val sectionTitle: String,
        val ctaClickListener: StatisticsInnerCardListener?,
        val isFirstRowBigger: Boolean,
        val statisticType: Statistic.Type?,
        val cardType: StatisticsInnerCardConfig.CardType?): StatisticsItemCardViewModel {

    override fun toString(): String {
        // A null cardType prints as CardType.NONE, so the output cannot tell null from an explicit
        // NONE.
        val type = cardType ?: StatisticsInnerCardConfig.CardType.NONE
        return "StatisticsItemCardImpl{rows=$rows, ctaClickListener=$ctaClickListener, sectionTitle='$sectionTitle', isFirstRowBigger=$isFirstRowBigger, statisticType=$statisticType, cardType=$type}"
    }

    companion object
}
