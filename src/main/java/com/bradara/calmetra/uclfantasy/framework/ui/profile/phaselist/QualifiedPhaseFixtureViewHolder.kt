/*
 * Shows a play-off qualified placeholder in an inner phase list, reusing the TBC item layout. It
 * sets the label from the item and hides both dividers while the item is selected. A tap reports
 * the item's phaseId and matchDayId to the listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphTbcLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.OnPointClickListener

internal class QualifiedPhaseFixtureViewHolder(
    private val binding: UclfantasyItemGraphTbcLayoutBinding,
    private val onPointClickListener: OnPointClickListener,
) : BaseViewHolder<FixtureItem>(binding.root) {

    /**
     * Requires a FixtureItem.Qualified; any other FixtureItem fails the cast with
     * ClassCastException. Each bind replaces the click listener, so a tap reports only the latest
     * bound item.
     */
    override fun load(data: FixtureItem) {
        binding.tvPhaseItemsPlaceholderText.text =
            (data as FixtureItem.Qualified).qualifiedLabel
        when ((data as FixtureItem.Qualified).isSelected) {
            true -> {
                binding.bottomDivider.hide()
                binding.bottomDividerUpper.hide()
            }
            else -> {
                binding.bottomDivider.show()
                binding.bottomDividerUpper.show()
            }
        }
        binding.root.setOnClickListener {
            with(onPointClickListener) {
                (data as FixtureItem.Qualified).apply {
                    onPointClick(
                        phaseId = phaseId,
                        id = matchDayId
                    )
                }
            }
        }
    }
}
