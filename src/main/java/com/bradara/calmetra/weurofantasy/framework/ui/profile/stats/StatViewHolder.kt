/*
 * Renders a player's stat breakdown as an inner list plus an optional total row. load passes the
 * model's items to a lazily built SimpleListAdapter and records how many there are. The row binder
 * reads that count back from the holder to decide which rows drop their divider. The adapter is
 * attached in init, before load ever runs.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.stats

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsLayoutBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsRvTotalLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.weurofantasy.framework.ui.common.getDp
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.StatsItem
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.StatsUiModel

class StatViewHolder(root: View, private val store: Store) : BaseViewHolder<StatsUiModel>(root) {

    companion object {
        /**
         * It lives in the companion and takes the holder, so the binder reads store and the
         * current statsItemCount each time a row binds.
         */
        private fun createAdapter(holder: StatViewHolder)
        : SimpleListAdapter<WeurofantasyItemPlayerStatisticsLayoutBinding, StatsItem>
        {
            val callBack =
                object : DiffUtil.ItemCallback<StatsItem>() {
                    override fun areItemsTheSame(
                        oldItem: StatsItem,
                        newItem: StatsItem
                    ): Boolean {
                        // Items are matched by text alone, so two items with equal text count as
                        // the same row to the diff.
                        return oldItem.text == newItem.text
                    }

                    override fun areContentsTheSame(
                        oldItem: StatsItem,
                        newItem: StatsItem
                    ): Boolean {
                        return oldItem == newItem
                    }
                }
            return SimpleListAdapter(
                WeurofantasyItemPlayerStatisticsLayoutBinding::inflate, callBack,
                {position, viewBinding, param ->
                    if(param.isMomItem) {
                        viewBinding.ivIcon.show()
                        viewBinding.ivIcon.loadImage(R.drawable.weurofantasy_ic_player_of_the_match)
                        viewBinding.txtViewStatsName.updateMargin(top = 8.getDp())
                    } else {
                        viewBinding.ivIcon.hide()
                        viewBinding.txtViewStatsName.updateMargin(top = 0)
                    }
                    viewBinding.txtViewStatsName.text = param.text
                    // A point string that does not parse as a number leaves the text null.
                    viewBinding.txtViewPoint.text = param.point.toDoubleOrNull()?.withPointsLabel(holder.store)
                    viewBinding.txtViewPoint.isVisible = param.isPointsVisible
                    // With n = statsItemCount: when points show, only positions n and above hide
                    // the divider; when points are hidden, position n-1 hides it too. For n = 3
                    // without points, the row at position 2 loses its divider.
                    if ((param.isPointsVisible && position >= holder.statsItemCount) ||
                        (!param.isPointsVisible && position >= holder.statsItemCount - 1)) {
                        viewBinding.divider.hide()
                    } else {
                        viewBinding.divider.show()
                    }
                }
            )
        }
    }

    private val binding: WeurofantasyItemPlayerStatisticsRvTotalLayoutBinding? = DataBindingUtil.bind(root)
    private var statsItemCount = 0
    private val adapter by lazy {
        createAdapter(this)
    }

    override fun load(data: StatsUiModel) {
        binding?.run {
            // This is a hard cast, so a non-Stat model here throws, unlike the safe casts in the
            // sibling holders.
            val stats = data as StatsUiModel.Stat
            adapter.submitList(stats.statsItems) {
                // This runs after the diff commits. Rebinding every row lets rows the diff left
                // untouched recompute their dividers with the count set below.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            statsItemCount = stats.statsItems.count()
            txtViewTotalLabel.text = store.getTranslation("total")
            txtViewTotalPoint.text = stats.totalPointString
            clTotPts.isVisible = stats.showTotalPtsString
        }
    }

    init {
        binding?.rvStats?.adapter = adapter
    }
}
