/*
 * Drives the auto-complete button from a pair of flags emitted by a flow. The first flag hides and
 * disables the button outright. Otherwise the second flag decides its enabled look.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import kotlinx.coroutines.flow.FlowCollector

internal class AutoCompleteButtonCollector(
    private val fragment: TransferSearchFilterFragment
) : FlowCollector<Pair<Boolean, Boolean>> {
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        // The first flag takes priority: when it is true the second flag is ignored, and the
        // button is made fully transparent and not clickable.
        if (value.first) {
            fragment.binding.iBtnAutoComplete.apply {
                alpha = 0.0f
                isEnabled = false
            }
        } else {
            // Passes the second flag to setEnabledWithAlpha.
            fragment.binding.iBtnAutoComplete.setEnabledWithAlpha(value.second)
        }
    }
}
