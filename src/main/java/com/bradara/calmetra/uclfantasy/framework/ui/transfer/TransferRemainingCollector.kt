/*
 * Renders each transfers-remaining update into the tvTransfers view, following the same rules as
 * the budget collector except in one case. When showInfinity is set it adds a white-tinted
 * unlimited icon; otherwise it removes any icon. The text color is applied last either way, and
 * requireContext() throws if the fragment is detached.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.core.widget.TextViewCompat
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import kotlinx.coroutines.flow.FlowCollector

internal class TransferRemainingCollector(
    private val binding: UclfantasyFragmentTransferTeamBinding,
    private val fragment: TransferTeamFragment
) : FlowCollector<LabelAndTextColor> {
    override suspend fun emit(labelAndColor: LabelAndTextColor) {
        with(labelAndColor) {
            if (showInfinity) {
                with(binding.tvTransfers) {
                    setStartDrawable(R.drawable.uclfantasy_ic_unlimited_icon)
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        fragment.requireContext().getContextCompactColor(R.color.uclfantasy_white).toColorStateList()
                    )
                }
                // Unlike the budget view, the text is kept next to the unlimited icon rather than
                // cleared.
                binding.tvTransfers.text = text
            } else {
                binding.tvTransfers.setStartDrawable(null)
                binding.tvTransfers.text = text
            }
            binding.tvTransfers.setTextColor(fragment.requireContext().getColor(textColorResId))
        }
    }
}
