/*
 * Feeds a RecyclerView of match statistics and diffs each submitted list with
 * matchStatsUiModelComparator. Each item's view type code picks the holder that onCreateViewHolder
 * builds, and onBindViewHolder then passes the item to that holder's load. The flHeight given at
 * construction is applied only to the no-major-event holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutNoMajorEventBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsViewType
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.StatsAdapterListener
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.matchStatsUiModelComparator
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders.EmptyViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders.MOMMatchStatsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders.NoMajorEventViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders.OtherMatchStatsViewHolder

/**
 * listener goes to the two stat holders so their clicks reach the caller. flHeight is passed
 * unchanged to NoMajorEventViewHolder.updateSize on every bind.
 */
class MatchStatsAdapter(
    private val listener: StatsAdapterListener, private val flHeight: Int
) : ListAdapter<MatchStatsUiModel, BaseViewHolder<MatchStatsUiModel>>(
    matchStatsUiModelComparator) {

    override fun getItemViewType(position: Int): Int {
        // The integer returned here is the value matched in onCreateViewHolder, so each model's
        // viewType decides its layout and holder class.
        return getItem(position).viewType.type
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MatchStatsUiModel>, position: Int) {

        val item = getItem(position)
        holder.load(item)

        // This runs after load on every bind, including when a recycled holder is reused. Holders
        // of other types never receive flHeight.
        if (holder is NoMajorEventViewHolder) {
            holder.updateSize(flHeight)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<MatchStatsUiModel> {
        return when (viewType) {
            // The two stat layouts are inflated as plain views and given the listener. The
            // no-event and empty layouts use generated view bindings and get no listener.
            MatchStatsViewType.OTHER_STAT_VIEW_TYPE.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.uclfantasy_item_match_stats_layout, parent, false)
                OtherMatchStatsViewHolder(view, listener)
            }

            MatchStatsViewType.MAN_OF_THE_MATCH_VIEW_TYPE.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.uclfantasy_item_match_detail_mom_layout, parent, false)
                MOMMatchStatsViewHolder(view, listener)
            }

            MatchStatsViewType.NO_MAJOR_EVENT.type -> {
                val binding = UclfantasyLayoutNoMajorEventBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NoMajorEventViewHolder(binding)
            }

            else -> {
                // Any view type code not matched above falls back to an empty holder instead of
                // failing.
                val binding = UclfantasyItemEmptyLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EmptyViewHolder(binding)
            }
        }
    }
}
