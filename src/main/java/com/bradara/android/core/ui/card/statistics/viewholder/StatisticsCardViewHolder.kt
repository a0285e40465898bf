/*
 * A BaseViewHolder given null, with a protected no-argument constructor.
 */
package com.bradara.android.core.ui.card.statistics.viewholder

import com.bradara.android.core.ui.base.BaseViewHolder

class StatisticsCardViewHolder protected constructor() :
    BaseViewHolder(null) {

    companion object
}
