/*
 * Logs the simple class names of each card list, then hands the list to the adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ObserverCardsCollector(
    private val adapter: CardsAdapter,
) : FlowCollector<List<Card>> {

    override suspend fun emit(value: List<Card>) {
        Logger.i("OverviewFragment",
            "observerCards: ${value.joinToString { it.className }}"
        )
        // toMutableList always builds a new list, so the adapter gets a distinct instance even
        // when the flow re-emits the same one.
        adapter.submitList(value.toMutableList())
    }

    private val Any.className get() = javaClass.simpleName
}
