/*
 * Renders the leaderboard's load-more row. It casts the row to a loader item and collapses the row
 * to zero height when that item is flagged hidden. Otherwise it shows either a progress indicator
 * or a translated button label carrying the batch size. Button clicks go to the adapter click
 * listener inherited from the base holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.viewholder

import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.BaseLBItemRow
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LBBaseViewHolder

class LBLoadMoreViewHolder(private val binding: UclfantasyItemLeaderboardLoadMoreBinding,
                           private val store: Store)
    : LBBaseViewHolder<BaseLBItemRow>(binding.root) {

    override fun load(data: BaseLBItemRow) {
        // The cast throws ClassCastException if any other row type is bound to this holder.
        if ((data as BaseLBItemRow.LoaderItemRow).hide) {
            binding.root.setViewHeight(0)
        } else {
            // The height is set again on every visible bind, because a recycled view may have been
            // collapsed to 0 by an earlier hidden row.
            binding.root.setViewHeight(getPx(96))
            if (data.loading) {
                binding.btnProgress.isVisible = true
                // The label is cleared so that only the progress indicator shows on the button.
                binding.btnLoadMore.text = ""
            } else {
                binding.btnProgress.isVisible = false
                // When config is null or has no count, the {{NumberOfRows}} placeholder becomes
                // 50.
                binding.btnLoadMore.text = store.getTranslation("LoadMoreXRows").replace("{{NumberOfRows}}", (store.config?.page2loadMoreCount ?: 50).toString())
            }
            binding.btnLoadMore.setOnClickListener {
                leaderBoardAdapterClickListener?.onLoadMore()
            }
        }
    }
}
