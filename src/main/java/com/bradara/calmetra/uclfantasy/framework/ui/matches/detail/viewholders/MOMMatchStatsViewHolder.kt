/*
 * Binds a man-of-the-match row in the match-detail list to its data-binding layout, filling name,
 * caption and picture and forwarding a click to the adapter listener with the player's id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchDetailMomLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.StatsAdapterListener

class MOMMatchStatsViewHolder(
    view: View, private val listener: StatsAdapterListener
) : BaseViewHolder<MatchStatsUiModel>(view) {

    /**
     * Null when the view has no binding, in which case load leaves the row untouched.
     */
    private val binding: UclfantasyItemMatchDetailMomLayoutBinding? =
        DataBindingUtil.bind(view)

    override fun load(data: MatchStatsUiModel) {
        // Smart-casts data; any other MatchStatsUiModel subtype throws ClassCastException here.
        data as MatchStatsUiModel.ManOfTheMatch
        binding?.apply {
            tvPlayerName.text = data.player.playerName
            tvPlayerStatsName.text = data.bottomLabel
            ivPlayerImage.loadProfilePicture(data.player.playerImageUrl)

            // Re-set on every load so a recycled holder reports the current row's player; a null
            // id makes the click do nothing.
            clRoot.setOnSingleClickListener {
                data.player.playerId?.let { listener.onPlayerClick(it) }
            }
        }
    }
}
