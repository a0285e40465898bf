/*
 * Takes each card list emitted by a flow, logs every card by class name, and then passes the list
 * to the adapter.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class CardsAdapterCollector(private val adapter: CardsAdapter) :
    FlowCollector<List<Card>> {

    override suspend fun emit(value: List<Card>) {
        Logger.i("OverviewFragment", "observerCards: ${value.joinToString(transform = CardDescriptionTransform())}")
        // The log line comes before submission, so it records every list the adapter is given.
        adapter.submitList(value)
    }

}
