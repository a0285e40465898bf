/*
 * Binds one league row in the overview's league list. A ranked league shows its position and a
 * trend icon, and an unranked league shows a members icon and a member count. The binding comes
 * from createBinding, load fills the views from a LeagueItem.League, and a tap reports the league
 * to the optional OverviewClickListener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewClickListener

class LeagueItemViewHolder(
    private val binding: UclfantasyLayoutOvLeagueItemBinding,
    private val listener: OverviewClickListener?,
) : BaseViewHolder<LeagueItem>(binding.root) {

    companion object {

        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): UclfantasyLayoutOvLeagueItemBinding {
            return UclfantasyLayoutOvLeagueItemBinding.inflate(layoutInflater, parent, false)
        }

    }

    override fun load(data: LeagueItem) {
        // The cast throws ClassCastException for any other LeagueItem subtype, so only League
        // items may be routed to this holder.
        data as LeagueItem.League
        val curRank = data.gamerCardLeague.curRank
        if (curRank != null) {
            binding.ivTrend.show()
            // Holders are recycled, so this clears the members icon an earlier unranked bind may
            // have set.
            binding.txtPosition.setStartDrawable(null)
            binding.txtPosition.text = curRank.toInt().toString()
            binding.ivTrend.loadImage(
                when (data.gamerCardLeague.trendEnum) {
                    TrendEnum.UP -> R.drawable.uclfantasy_ic_league_trend_up
                    TrendEnum.NEUTRAL -> R.drawable.uclfantasy_ic_round_horizontal_rule_24
                    TrendEnum.DOWN -> R.drawable.uclfantasy_ic_league_trend_down
                    else -> 0
                }
            )
        } else {
            // Unranked leagues show the member count instead of a position
            binding.ivTrend.hide()
            binding.txtPosition.setStartDrawable(R.drawable.uclfantasy_ic_league_members)
            // A non-blank membersNotation wins. Otherwise the raw count is shown, e.g. null
            // notation and members 1500 give "1500".
            binding.txtPosition.text =
                if (data.gamerCardLeague.membersNotation.isNullOrBlank().not())
                    data.gamerCardLeague.membersNotation
                else
                    data.gamerCardLeague.members.toString()
        }
        binding.txtLeague.text = data.gamerCardLeague.leagueName.orEmpty()
        // The click handler is replaced on every bind and captures this item.
        // bindingAdapterPosition is read when the tap happens, not when the row is bound.
        binding.root.setOnClickListener {
            listener?.onViewLeagueClick(
                data.gamerCardLeague, data.isNewJoinee,
                bindingAdapterPosition
            )
        }
    }
}
