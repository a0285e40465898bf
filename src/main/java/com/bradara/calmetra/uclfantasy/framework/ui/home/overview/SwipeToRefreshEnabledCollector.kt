/*
 * Mirrors each emitted pull-to-refresh flag onto the srl view's enabled state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeToRefreshEnabledCollector(
    private val binding: UclfantasyFragmentHomeOverviewBinding,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The last emitted value wins, and nothing else on the view changes.
        binding.srl.isEnabled = value
    }
}
