/*
 * Base holder for stats table rows that looks up the stats_table TableLayout once at construction,
 * where the !! throws if the inflated layout lacks that view.
 */
package com.bradara.android.core.ui.club.stats.viewholder

import android.widget.TableLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.euro2016.R

abstract class StatsTableBaseViewHolder(itemView: ConstraintLayout) : FeedItemTeaserCardViewHolder(itemView) {
	val statsTableLayout: TableLayout = itemView.findViewById<TableLayout>(R.id.stats_table)!!
}
