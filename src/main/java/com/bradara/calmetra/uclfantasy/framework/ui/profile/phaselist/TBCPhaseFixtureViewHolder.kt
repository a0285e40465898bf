/*
 * Shows a TBC placeholder in an inner phase list. The label comes from the item, both dividers are
 * hidden while it is selected, and a tap reports its phaseId and matchDayId to the listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphTbcLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.OnPointClickListener

internal class TBCPhaseFixtureViewHolder(
    private val binding: UclfantasyItemGraphTbcLayoutBinding,
    private val onPointClickListener: OnPointClickListener,
) : BaseViewHolder<FixtureItem>(binding.root) {

    /**
     * Requires a FixtureItem.TBC; any other FixtureItem fails the cast with ClassCastException.
     */
    override fun load(data: FixtureItem) {
        binding.tvPhaseItemsPlaceholderText.text = (data as FixtureItem.TBC).tbcLabel
        // Logs the label and selection state on each bind.
        Logger.i("IS SELECTED:${(data as FixtureItem.TBC).tbcLabel}:${(data as FixtureItem.TBC).isSelected}")
        when ((data as FixtureItem.TBC).isSelected) {
            true -> {
                binding.bottomDivider.hide()
                binding.bottomDividerUpper.hide()
            }
            else -> {
                binding.bottomDivider.show()
                binding.bottomDividerUpper.show()
            }
        }
        // Set again on every bind, replacing the previous listener, so a recycled view reports
        // only its current item.
        binding.root.setOnClickListener {
            with(onPointClickListener) {
                (data as FixtureItem.TBC).apply {
                    onPointClick(
                        phaseId = phaseId,
                        id = matchDayId
                    )
                }
            }
        }
    }
}
