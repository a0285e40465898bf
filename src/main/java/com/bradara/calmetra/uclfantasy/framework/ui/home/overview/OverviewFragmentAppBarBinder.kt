package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import kotlinx.coroutines.flow.first

/**
 * Suspends for the first expanded state only; values emitted later are not applied here.
 */
internal suspend fun OverviewFragment.bindAppBarExpandedState() {
    binding.appbar.f(offsetChangeListener)

    // Defaults to expanded when no state is available
    val isAppBarExpanded = viewModel.isAppBarExpanded().first() ?: true
    binding.appbar.g(isAppBarExpanded, false, true)

    binding.appbar.a(offsetChangeListener)
}
