/*
 * A RecyclerView holder that keeps a typed reference to its StatsCollapsibleCardView, so binders
 * reach the card without casting itemView.
 */
package com.bradara.android.core.component.ui.statistics.stuff.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCollapsibleCardView

class StatsCollapsibleCardViewHolder(val view: StatsCollapsibleCardView) :
    RecyclerView.ViewHolder(view) {
    companion object {
        const val defaultViewType = 0
    }
}
