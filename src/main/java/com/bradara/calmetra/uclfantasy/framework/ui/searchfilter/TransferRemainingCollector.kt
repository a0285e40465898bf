/*
 * Renders the available-transfers label from each LabelAndTextColor, choosing an optional tinted
 * unlimited icon and a text colour with white remapped.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.core.widget.TextViewCompat
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.LabelAndTextColor
import kotlinx.coroutines.flow.FlowCollector

internal class TransferRemainingCollector(
    private val fragment: TransferSearchFilterFragment
) : FlowCollector<LabelAndTextColor> {
    override suspend fun emit(value: LabelAndTextColor) {
        with(value) {
            if (showInfinity) {
                // Unlike the budget label, the text is still shown next to the unlimited icon.
                fragment.binding.tvAvailedTransfers.setStartDrawable(R.drawable.uclfantasy_ic_unlimited_icon)
                TextViewCompat.setCompoundDrawableTintList(
                    fragment.binding.tvAvailedTransfers,
                    getContextCompactColor(
                        fragment.requireContext(),
                        R.color.uclfantasy_text01_on_light
                    ).toColorStateList()
                )
            } else {
                // Clears an icon set by an earlier unlimited emission.
                fragment.binding.tvAvailedTransfers.setStartDrawable(null)
            }

            fragment.binding.tvAvailedTransfers.text = text
            // White becomes text01_on_light and other colours pass through. There is no
            // affordable-filter override here, unlike BudgetRemainingCollector.
            val newTextColorResId = if (textColorResId == R.color.uclfantasy_white) {
                R.color.uclfantasy_text01_on_light
            } else {
                textColorResId
            }

            fragment.binding.tvAvailedTransfers.setTextColor(
                getContextCompactColor(
                    fragment.requireContext(),
                    newTextColorResId
                )
            )
        }
    }
}
