/*
 * Collects the view model's pull-to-refresh flag and forwards each value to a collector that sets
 * the srl view's enabled state.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBinding

internal class SwipeRefreshCollector(
    private val fragment: OverviewFragment,
    private val binding: WeurofantasyFragmentHomeOverviewBinding,
) {

    suspend fun run() {
        fragment.viewModel.pullToRefreshEnabled.collect(SwipeRefreshEnabledCollector(binding))
    }

}
