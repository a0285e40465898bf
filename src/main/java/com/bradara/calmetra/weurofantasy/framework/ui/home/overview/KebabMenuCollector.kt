/*
 * Collects the view model's kebab menu data and hands each value to a collector that updates the
 * toolbar menu button.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBinding

internal class KebabMenuCollector(
    private val fragment: OverviewFragment,
    private val binding: WeurofantasyFragmentHomeOverviewBinding,
) {

    suspend fun run() {
        fragment.viewModel.kebabMenuData.collect(KebabMenuDataCollector(binding, fragment))
    }

}
