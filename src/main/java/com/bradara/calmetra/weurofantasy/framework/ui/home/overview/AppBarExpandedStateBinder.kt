/*
 * Applies the first app bar expansion value from the view model to the app bar, between two calls
 * that take the fragment's offset listener.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import kotlinx.coroutines.flow.first

internal class AppBarExpandedStateBinder(private val fragment: OverviewFragment) {

    suspend fun run() {
        val binding = fragment.binding

        binding.appbar.f(fragment.offsetChangeListener)
        // first() suspends until the flow emits once, and a null value falls back to true.
        binding.appbar.g(fragment.viewModel.isAppBarExpanded().first() ?: true, false, true)
        binding.appbar.a(fragment.offsetChangeListener)
    }

}
