/*
 * Binds one FixtureItem.UpComingMatchItem row: team name, home or away text, crest, and the bottom
 * dividers, which are hidden on the selected row. A click reports the row's phaseId and
 * matchDayId. The top pot band follows the same rules as PointsViewHolder. Unlike that holder, it
 * shows no points badge.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import androidx.core.graphics.toColorInt
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphUpcomingLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

class UpComingMatchViewHolder(
    val binding: UclfantasyItemGraphUpcomingLayoutBinding,
    private val onPointClickListener: OnPointClickListener
) : BaseViewHolder<FixtureItem>(binding.root) {
    override fun load(data: FixtureItem) {
        binding.run {
            // The cast throws for any other row kind; the adapter's else branch sends every
            // unmatched view type here.
            with(data as FixtureItem.UpComingMatchItem) {
                // A null teamName or teamLoc sets null text, which the TextView shows as empty.
                txtTeam.text = teamName
                txtTeamAwayHome.text = teamLoc
                imgATeamUrl.loadImage(aTeamUrl)
                if (isSelected) {
                    binding.bottomDivider.hide()
                    binding.bottomDividerUpper.hide()
                } else {
                    binding.bottomDivider.show()
                    binding.bottomDividerUpper.show()
                }
                // Setting the listener on each bind keeps a reused row from reporting the ids of
                // its previous item.
                root.setOnClickListener {
                    onPointClickListener.onPointClick(
                        phaseId, matchDayId
                    )
                }

                // Here colorCode is non-null, but an empty string still falls back to
                // ui01_on_light rather than being parsed.
                if (potName == "-") {
                    binding.dividerTop.text = ""
                    binding.dividerTop.setBackgroundColor(0)
                    binding.colorDividerTop.setBackgroundColor(0)
                } else {
                    binding.dividerTop.text = potName.orEmpty()
                    val potColor = colorCode.takeIf { !it.isNullOrEmpty() }?.toColorInt()
                        ?: context.getColor(R.color.uclfantasy_ui01_on_light)
                    binding.dividerTop.setBackgroundColor(context.getColor(R.color.uclfantasy_elevation_background_on_light))
                    binding.colorDividerTop.setBackgroundColor(potColor)
                }
            }
        }
    }
}
