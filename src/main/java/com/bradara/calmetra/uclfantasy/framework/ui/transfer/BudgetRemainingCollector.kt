/*
 * Renders each remaining-budget update into the tvRemainingBudget view. showInfinity picks between
 * two displays: an unlimited icon tinted white with no text, or the plain text with no icon. The
 * text color is set afterwards in both cases. The colors come from fragment.requireContext(),
 * which throws if the fragment is not attached when a value is emitted.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.core.widget.TextViewCompat
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import kotlinx.coroutines.flow.FlowCollector

internal class BudgetRemainingCollector(
    private val binding: UclfantasyFragmentTransferTeamBinding,
    private val fragment: TransferTeamFragment
) : FlowCollector<LabelAndTextColor> {
    override suspend fun emit(value: LabelAndTextColor) {
        with(value) {
            if (showInfinity) {
                with(binding.tvRemainingBudget) {
                    setStartDrawable(R.drawable.uclfantasy_ic_unlimited_icon)
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        fragment.requireContext().getContextCompactColor(R.color.uclfantasy_white).toColorStateList()
                    )
                }
                binding.tvRemainingBudget.text = null
            } else {
                // Removes an icon left over from an earlier unlimited emission, since the same
                // view is reused across emissions.
                binding.tvRemainingBudget.setStartDrawable(null)
                binding.tvRemainingBudget.text = text
            }
            binding.tvRemainingBudget.setTextColor(fragment.requireContext().getColor(textColorResId))
        }
    }
}
