/*
 * While the fragment is started, turns the srl view on or off to match the view model's
 * pull-to-refresh flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding

internal suspend fun OverviewFragment.handleSwipeToRefresh(
    binding: UclfantasyFragmentHomeOverviewBinding,
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.pullToRefreshEnabled.collect(
        SwipeToRefreshEnabledCollector(
            binding = binding,
        ),
    )
}
