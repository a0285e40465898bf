/*
 * Binds one row of the leaderboard drop-down, setting its label and colouring it by whether it
 * matches the item currently held in the view model's selectedDDItem.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderBoardSpinnerLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem

internal class LeaderBoardDropDownRowBinder(
    private val fragment: LeaderBoardFragment
) : Function2<UclfantasyItemLeaderBoardSpinnerLayoutBinding,
    SpinnerItem<LBDropDownData>, Unit> {
    override fun invoke(
        binding: UclfantasyItemLeaderBoardSpinnerLayoutBinding,
        item: SpinnerItem<LBDropDownData>
    ) {
        binding.tvLeaderBoardSpinnerItem.text = item.label
        val selectedItem = fragment.leaderBoardViewModel.selectedDDItem.value
        val context = binding.root.context
        // Rows are matched by id, not label; when nothing is selected, selectedItem?.id is null,
        // so a row is drawn unselected unless its own id is null.
        if (selectedItem?.id == item.id) {
            // The selected row inverts the colour pair: tertiary01 becomes the background and
            // elevation1 the text.
            binding.tvLeaderBoardSpinnerItem.setTextColor(
                context.getContextCompactColor(
                    R.color.uclfantasy_color_elevation1
                )
            )
            binding.tvLeaderBoardSpinnerItem.setBackgroundColor(
                context.getContextCompactColor(R.color.uclfantasy_tertiary01)
            )
        } else {
            // Both colours are set in each branch, so whatever an earlier bind left on this view
            // is overwritten.
            binding.tvLeaderBoardSpinnerItem.setTextColor(
                context.getContextCompactColor(R.color.uclfantasy_tertiary01)
            )
            binding.tvLeaderBoardSpinnerItem.setBackgroundColor(
                context.getContextCompactColor(R.color.uclfantasy_color_elevation1_50)
            )
        }
    }
}
