/*
 * Shows injury items from a mixed RecyclerView list in a row inflated from the injuries_view
 * layout. The view holder keeps the view binding for that row. A bind passes the item, that
 * binding and the theme to the holder's card view.
 */
package com.bradara.android.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.InjuriesViewBinding
import com.bradara.android.core.ui.view.InjuriesView
import com.bradara.android.core.ui.view.InjuriesViewHolder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder

class InjuriesCardAdapterDelegate(private val theme: Theme) :
	AbsListItemAdapterDelegate<InjuriesHolder, Any, InjuriesViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): InjuriesViewHolder {
		val itemView =
			LayoutInflater.from(parent.context).inflate(R.layout.injuries_view, parent, false)
		return InjuriesViewHolder(InjuriesViewBinding.bind(itemView))
	}

	override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
		(viewHolder as InjuriesViewHolder)
	}

	override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is InjuriesHolder

	/**
	 * The safe cast turns the bind into a no-op, not an exception, when the holder's card view is
	 * not an InjuriesView.
	 */
	override fun onBindViewHolder(item: InjuriesHolder, viewHolder: InjuriesViewHolder, payloads: MutableList<Any>) {
		(viewHolder.cardView as? InjuriesView)?.bind(item, viewHolder.binding, theme)
	}
}
