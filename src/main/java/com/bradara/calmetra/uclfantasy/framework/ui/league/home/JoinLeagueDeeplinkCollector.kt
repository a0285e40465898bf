/*
 * Forwards each non-null join-league deeplink payload to the league home view model as a
 * JoinLeagueDeeplinkReceived event, one second after it arrives; null payloads are dropped.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.deeplink.JoinLeagueDeeplinkDataPayload
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class JoinLeagueDeeplinkCollector(private val fragment: LeagueHomeFragment) :
    FlowCollector<JoinLeagueDeeplinkDataPayload?> {
    override suspend fun emit(value: JoinLeagueDeeplinkDataPayload?) {
        value?.let {
            // The delay suspends emit, so the collecting coroutine takes no further payload until
            // this one has been sent.
            delay(1000)
            fragment.viewModel.setEvent(
                LeagueHomeUiEvent.JoinLeagueDeeplinkReceived(value),
            )
        }
    }
}
