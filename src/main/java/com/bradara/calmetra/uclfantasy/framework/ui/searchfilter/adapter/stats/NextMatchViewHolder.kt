/*
 * Shows the next opponent in a stats cell: team logo, team code, header width and the item's
 * alpha.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColNextMatchBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

class NextMatchViewHolder(private val binding: UclfantasyItemNewFilterStatsColNextMatchBinding) : BaseViewHolder<FilterValue>(binding.root) {

    override fun load(data: FilterValue) {
        // A code of "-" hides the logo and skips the image load, yet "-" is still written to
        // tvCol3. Any other code shows the logo again, which a recycled holder may have hidden.
        if (data.vsTeamCode == "-") {
            binding.ivTeamLogo.hide()
        } else {
            binding.ivTeamLogo.show()
            binding.ivTeamLogo.loadImage(data.vsTeamImageUrl)
        }
        binding.tvCol3.text = data.vsTeamCode
        binding.root.setViewWidth(getPx(data.filterHeader.width))
        binding.root.alpha = data.alpha
    }
}
