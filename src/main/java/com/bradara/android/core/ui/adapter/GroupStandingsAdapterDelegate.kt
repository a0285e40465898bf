/*
 * Shows group standings items from a mixed RecyclerView list by hosting a Compose card in each
 * row. Each view holder gets a new ComposeView, and each bind replaces that view's composition
 * with the themed standings card for the bound item, so no per-item state stays in the holder
 * between binds.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.standings.StandingsCardViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCardComponent
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

class GroupStandingsAdapterDelegate(private val theme: Theme) :
	AbsListItemAdapterDelegate<GroupStandingUIModel, Any, StandingsCardViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): StandingsCardViewHolder {
		return StandingsCardViewHolder(ComposeView(parent.context))
	}

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		(holder as StandingsCardViewHolder)
	}

	/**
	 * Matches an item by its runtime type only, and ignores the list and the position, so every
	 * GroupStandingUIModel is sent to this delegate.
	 */
	override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is GroupStandingUIModel

	override fun onBindViewHolder(item: GroupStandingUIModel, holder: StandingsCardViewHolder, payloads: MutableList<Any>) {
		// The match group's table opens nothing: every click is ignored.
		val navigation = StandingsNavigation.DEFAULT
		(holder.itemView as ComposeView).setContent {
			// The theme given to the constructor wraps the card, and setContent replaces whatever
			// a recycled view showed before.
			provideTheme(this@GroupStandingsAdapterDelegate.theme) {
				GroupStandingsCardComponent(
					modifier = Modifier,
					model = item,
					navigation = navigation
				)
			}
		}
	}
}
