/*
 * Copies each emitted boolean onto the isEnabled flag of the binding's srl view, so the most
 * recent value is the one that holds.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBinding
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeRefreshEnabledCollector(
    private val binding: WeurofantasyFragmentHomeOverviewBinding,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        binding.srl.isEnabled = value
    }

}
