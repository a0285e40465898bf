/*
 * Feeds kebab menu state from the view model into a KebabMenuCollector whenever the fragment is
 * started.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding

/**
 * Suspends until the lifecycle is destroyed; collection is cancelled below STARTED and restarted
 * each time the fragment starts again.
 */
internal suspend fun OverviewFragment.bindKebabMenu(
    binding: UclfantasyFragmentHomeOverviewBinding,
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.kebabMenuData.collect(
        KebabMenuCollector(
            binding = binding,
            fragment = this@bindKebabMenu,
        ),
    )
}
