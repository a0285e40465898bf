/*
 * Binds a section title row of the leagues list. When the header carries tooltip text, tapping the
 * info icon opens that text in a balloon through showFantasyBalloon.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueHeaderLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

/**
 * A section title of the leagues list; its tooltip icon shows the header's tooltip in a balloon,
 * and is hidden when the header has none.
 */
class LeagueHeaderViewHolder(private val binding: UclfantasyItemLeagueHeaderLayoutBinding) :
    LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    override fun load(item: LeagueUiItem) {
        // Throws if the adapter binds anything but a Header item to this holder.
        val header = item as LeagueUiItem.Header
        binding.tvTitle.text = header.title
        // isBlank treats empty or whitespace-only text as no tooltip, so " " hides the icon.
        if (header.tooltip.isBlank()) {
            binding.ivTooltip.hide()
            // Removes the listener an earlier header left on this recycled holder.
            binding.ivTooltip.setOnClickListener(null)
        } else {
            binding.ivTooltip.show()
            // Each tap builds a fresh balloon 70% of the screen wide, with 12 dp padding on each
            // side, that closes when tapped.
            binding.ivTooltip.setOnClickListener { view ->
                view.showFantasyBalloon(TooltipContent(header.tooltip), 0.7f)
            }
        }
    }

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeagueHeaderLayoutBinding =
            UclfantasyItemLeagueHeaderLayoutBinding.inflate(layoutInflater, parent, false)
    }
}
