/*
 * Drives a league list through a ListAdapter. Each LeagueItem's viewTypeEnum picks one of three
 * holders, and each holder gets the listener that is current when it is created. The adapter
 * remembers its attached RecyclerView so handleItemWidth can size item roots from that view's
 * inner width, both when a holder is created and when it is bound. A single item fills the row;
 * with two or more items, each takes 47.5% of the inner width.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bradara.calmetra.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.overview.LeagueItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewClickListener

class LeagueItemAdapter : ListAdapter<LeagueItem, BaseViewHolder<LeagueItem>>(GamerCardLeagueComparator) {

    /**
     * Read only in onCreateViewHolder, so setting it after holders exist leaves those holders with
     * the old value.
     */
    var listener: OverviewClickListener? = null

    override fun getItemViewType(position: Int): Int = getItem(position).viewTypeEnum.viewType

    /**
     * Held only while the adapter is attached; while it is null, handleItemWidth leaves widths
     * untouched.
     */
    private var rv: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        rv = null
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LeagueItem>, position: Int) {
        val data = getItem(position)
        // Wraps the holder's itemView in an ad-hoc ViewBinding so the same width helper serves
        // both creation and binding.
        handleItemWidth(ViewBinding { holder.itemView })
        holder.load(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LeagueItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LeagueItemEnum.LeagueItem.viewType -> {
                val binding = LeagueItemViewHolder.createBinding(layoutInflater, parent)
                handleItemWidth(binding)
                LeagueItemViewHolder(binding, listener)
            }
            LeagueItemEnum.RelaunchAndView.viewType -> {
                val binding = RejoinLeagueItemViewHolder.createBinding(layoutInflater, parent)
                handleItemWidth(binding)
                RejoinLeagueItemViewHolder(binding, listener)
            }
            LeagueItemEnum.CreateOrJoinLeague.viewType -> {
                val binding = CreateOrJoinLeagueItemViewHolder.createBinding(layoutInflater, parent)
                handleItemWidth(binding)
                CreateOrJoinLeagueItemViewHolder(binding, listener)
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleItemWidth(binding: ViewBinding) {
        rv?.let {
            val recyclerViewWidth = it.measuredWidth.minus((rv?.paddingStart ?: 0) + (rv?.paddingEnd ?: 0))
            // Width is set when the holder is created and again at each bind, so a reused holder
            // follows the current list size.
            if (currentList.size == 1) {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // Example: a measured width of 1000 px with 20 px padding on each side leaves 960,
                // so each item gets (960 × 0.475).toInt() = 456.
                binding.root.setViewWidth((recyclerViewWidth * 0.475).toInt())
            }
        }
    }
}
