/*
 * Binds the empty-row layout as a leaderboard view holder; it keeps no state and reads nothing
 * from the row data.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.viewholder

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.BaseLBItemRow
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LBBaseViewHolder

class LBEmptyViewHolder(binding: UclfantasyItemRowEmptyLayoutBinding)
    : LBBaseViewHolder<BaseLBItemRow>(binding.root) {
    /**
     * Left empty: the layout stays as inflated, whatever row is passed.
     */
    override fun load(data: BaseLBItemRow) {

    }
}
