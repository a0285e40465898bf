/*
 * Submits each overview card list to the adapter, collecting without a lifecycle guard.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

internal suspend fun OverviewFragment.observerCards(
    adapter: CardsAdapter,
) {
    viewModel.overviewCards.collect(
        ObserverCardsCollector(
            adapter = adapter,
        ),
    )
}
