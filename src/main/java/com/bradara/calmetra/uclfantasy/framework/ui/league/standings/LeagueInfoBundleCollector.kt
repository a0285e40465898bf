/*
 * Turns each StandingUiState it receives into just its leagueInfoBundle, which may be null, and
 * emits that to the wrapped collector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import kotlinx.coroutines.flow.FlowCollector

private class LeagueInfoBundleCollector(
    private val collector: FlowCollector<LeagueInfoBundle?>
) : FlowCollector<StandingUiState> {
    override suspend fun emit(value: StandingUiState) = collector.emit(value.leagueInfoBundle)
}
