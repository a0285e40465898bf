package com.bradara.calmetra.uclfantasy.framework.ui.profile.stats

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsRvTotalLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.StatsItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.StatsUiModel

/**
 * One card whose inner list has a row per StatsItem, followed by the total row. Joined from the
 * weurofantasy copy of this screen; this game's StatsItem always shows its points, so only the
 * last row drops its divider.
 */
class StatViewHolder(root: View, private val store: Store) : BaseViewHolder<StatsUiModel>(root) {

    private val binding: UclfantasyItemPlayerStatisticsRvTotalLayoutBinding? = DataBindingUtil.bind(root)

    /** The row binder reads this to find the last row. */
    private var statsItemCount = 0

    private val adapter = SimpleListAdapter(
        UclfantasyItemPlayerStatisticsLayoutBinding::inflate,
        object : DiffUtil.ItemCallback<StatsItem>() {
            // Rows are matched by their text, so two items with the same text count as one row.
            override fun areItemsTheSame(oldItem: StatsItem, newItem: StatsItem) = oldItem.text == newItem.text
            override fun areContentsTheSame(oldItem: StatsItem, newItem: StatsItem) = oldItem == newItem
        },
        { position, rowBinding, item ->
            if (item.isMomItem) {
                rowBinding.ivIcon.show()
                rowBinding.ivIcon.loadImage(R.drawable.uclfantasy_ic_player_of_the_match)
                rowBinding.txtViewStatsName.updateMargin(top = 8.getPx())
            } else {
                rowBinding.ivIcon.hide()
                rowBinding.txtViewStatsName.updateMargin(top = 0)
            }
            rowBinding.txtViewStatsName.text = item.text
            // A point that does not parse as a number shows no text.
            rowBinding.txtViewPoint.text = item.point.toDoubleOrNull()?.withPointsLabel(store)
            if (position >= statsItemCount - 1) rowBinding.divider.hide() else rowBinding.divider.show()
        }
    )

    init {
        binding?.rvStats?.adapter = adapter
    }

    override fun load(item: StatsUiModel) {
        binding?.run {
            // This holder only receives Stat models.
            val stats = item as StatsUiModel.Stat
            statsItemCount = stats.statsItems.size
            adapter.submitList(stats.statsItems) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            txtViewTotalLabel.text = store.getTranslation("total")
            txtViewTotalPoint.text = stats.totalPointString
            clTotPts.isVisible = stats.showTotalPtsString
        }
    }
}
