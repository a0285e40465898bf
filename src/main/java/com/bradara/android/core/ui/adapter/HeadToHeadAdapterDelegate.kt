/*
 * Shows head-to-head items from a mixed RecyclerView list in a HeadToHeadView. Its view holder
 * also keeps the theme passed to this delegate. A bind passes the item and that theme to the view.
 * When a row is recycled, the home and away logo image views are cleared through the view's
 * loaders, where those loaders exist.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.databinding.HeadToHeadViewBinding
import com.bradara.android.core.component.ui.headtohead.HeadToHeadView
import com.bradara.android.core.ui.card.HeadToHeadViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.datacard.components.HeadToHeadViewModel

@Deprecated("Can be removed after urgencyGoal has moved to Compose and feature flag is removed")
class HeadToHeadAdapterDelegate(private val theme: Theme) :
	AbsListItemAdapterDelegate<HeadToHeadViewModel, Any, HeadToHeadViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): HeadToHeadViewHolder {
		return HeadToHeadViewHolder(HeadToHeadView(parent.context), theme)
	}

	override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
		val view: HeadToHeadView = (viewHolder as HeadToHeadViewHolder).headToHeadView
		val binding: HeadToHeadViewBinding = view.binding
		// Either loader may be null, and each side is checked separately, so a view that has only
		// one loader still has that logo cleared.
		if (view.homeTeamLoader != null) {
			view.homeTeamLoader!!.clear(binding.homeTeamLogo)
		}
		if (view.awayTeamLoader != null) {
			view.awayTeamLoader!!.clear(binding.awayTeamLogo)
		}
	}

	override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is HeadToHeadViewModel

	override fun onBindViewHolder(item: HeadToHeadViewModel, viewHolder: HeadToHeadViewHolder, payloads: MutableList<Any>) {
		viewHolder.headToHeadView.bind(item, viewHolder.theme)
	}
}
