/*
 * Lays out one player's stat cells, choosing a holder for each FilterValue from its column
 * header's type. getItemViewType maps the type string to a StatsType typeId. onCreateViewHolder
 * builds the matching holder and wires its root click to itemClickCallback. onBindViewHolder
 * passes the item to load. Diffing uses filterValueItemComparator.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColNextMatchBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColPriceBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColStarBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

class PlayerStatsRowAdapter(private val itemClickCallback: () -> Unit) : ListAdapter<FilterValue, BaseViewHolder<FilterValue>>(filterValueItemComparator) {

    /**
     * For example, a column whose type equals StatsType.PRICE.type yields PRICE.typeId and later a
     * PriceViewHolder. A null type is compared as an empty string. Any string matching none of the
     * five entries yields -1.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).filterHeader.transferFilterColumn.type.orEmpty()) {
        StatsType.DEFAULT.type -> StatsType.DEFAULT.typeId
        StatsType.STAR.type -> StatsType.STAR.typeId
        StatsType.PRICE.type -> StatsType.PRICE.typeId
        StatsType.PERCENT.type -> StatsType.PERCENT.typeId
        StatsType.TEAM.type -> StatsType.TEAM.typeId
        else -> -1
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FilterValue>, position: Int) {
        // Unlike the paged adapters, ListAdapter.getItem has no null placeholders here, so load
        // always receives an item.
        holder.load(getItem(position))
    }

    /**
     * DEFAULT and PERCENT build the same PointViewHolder on the same layout but keep distinct view
     * type ids. A pool capped by type id therefore counts them separately. Every built holder
     * sends taps to the same argument-less callback, so the caller cannot tell which column was
     * tapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FilterValue> = when (viewType) {
        StatsType.DEFAULT.typeId -> {
            PointViewHolder(
                binding = UclfantasyItemNewFilterStatsColBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                root.setOnClickListener {
                    itemClickCallback()
                }
            }
        }
        StatsType.PERCENT.typeId -> {
            PointViewHolder(
                binding = UclfantasyItemNewFilterStatsColBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                root.setOnClickListener {
                    itemClickCallback()
                }
            }
        }
        StatsType.PRICE.typeId -> {
            PriceViewHolder(
                binding = UclfantasyItemNewFilterStatsColPriceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                root.setOnClickListener {
                    itemClickCallback()
                }
            }
        }
        StatsType.STAR.typeId -> {
            StarViewHolder(
                binding = UclfantasyItemNewFilterStatsColStarBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                root.setOnClickListener {
                    itemClickCallback()
                }
            }
        }
        StatsType.TEAM.typeId -> {
            NextMatchViewHolder(
                binding = UclfantasyItemNewFilterStatsColNextMatchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                root.setOnClickListener {
                    itemClickCallback()
                }
            }
        }
        else -> EmptyViewHolder(binding = UclfantasyItemEmptyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
