package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import kotlinx.coroutines.flow.first

/**
 * Suspends for the first expanded state only; values emitted later are not applied here.
 */
internal suspend fun OverviewFragment.bindAppBarExpandedState() {
    binding.appbar.removeOnOffsetChangedListener(offsetChangeListener)

    // The listener is detached while the stored state is applied, so that jump is not reported back.
    val isAppBarExpanded = viewModel.isAppBarExpanded.first()
    binding.appbar.setExpanded(isAppBarExpanded, false)

    binding.appbar.addOnOffsetChangedListener(offsetChangeListener)
}
