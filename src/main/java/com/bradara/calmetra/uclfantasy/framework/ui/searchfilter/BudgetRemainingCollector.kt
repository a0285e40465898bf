/*
 * Renders the remaining-budget label from each emitted LabelAndTextColor. It sets either the
 * unlimited icon or the text, then picks a text colour. The colour depends on the emitted colour
 * and on the view model's affordable filter and player list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.core.widget.TextViewCompat
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.LabelAndTextColor
import kotlinx.coroutines.flow.FlowCollector

internal class BudgetRemainingCollector(
    private val fragment: TransferSearchFilterFragment
) : FlowCollector<LabelAndTextColor> {
    override suspend fun emit(value: LabelAndTextColor) {
        with(value) {
            if (showInfinity) {
                // In the unlimited case the label shows only a tinted icon, and its text is
                // cleared below.
                fragment.binding.tvRemainingBudget.setStartDrawable(
                    R.drawable.uclfantasy_ic_unlimited_icon
                )
                TextViewCompat.setCompoundDrawableTintList(
                    fragment.binding.tvRemainingBudget,
                    getContextCompactColor(
                        fragment.requireContext(),
                        R.color.uclfantasy_text01_on_light
                    ).toColorStateList()
                )
                fragment.binding.tvRemainingBudget.text = ""
            } else {
                // Removes any icon left from an earlier unlimited emission, so the view matches
                // the current value.
                fragment.binding.tvRemainingBudget.setStartDrawable(null)
                fragment.binding.tvRemainingBudget.text = text
            }

            // White is swapped for text01_on_light, presumably because this screen has a light
            // background; every other emitted colour passes through unchanged.
            val defaultTextColorResId = if (textColorResId == R.color.uclfantasy_white) {
                R.color.uclfantasy_text01_on_light
            } else {
                textColorResId
            }

            // Overrides the colour with support04 only when the affordable filter is on and the
            // player list is empty. Example: emitted white, filter on, empty list gives support04.
            // Emitted white with the filter off gives text01_on_light.
            val newTextColorResId = if (fragment.viewModel.getCurrentFilterOptions().isAffordableEnabled) {
                if (fragment.viewModel.isNoPlayersInList()) {
                    R.color.uclfantasy_support04_on_light
                } else {
                    defaultTextColorResId
                }
            } else {
                defaultTextColorResId
            }
            fragment.binding.tvRemainingBudget.setTextColor(
                getContextCompactColor(
                    fragment.requireContext(),
                    newTextColorResId
                )
            )
        }
    }
}
