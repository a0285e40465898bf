/*
 * Collects the view model's card flow into the adapter, and run stays suspended for as long as
 * that collection lasts.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

internal class CardsCollector(
    private val fragment: OverviewFragment,
    private val adapter: CardsAdapter,
) {

    suspend fun run() {
        fragment.viewModel.overviewCards.collect(CardsAdapterCollector(adapter))
    }

}
