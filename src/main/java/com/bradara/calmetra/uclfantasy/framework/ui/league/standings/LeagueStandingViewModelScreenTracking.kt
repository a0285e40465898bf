package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Tracks screen views of the standings page. Emissions are keyed by the selected member card
 * and the page name, so the same screen is tracked only once until one of them changes.
 **/
fun LeagueStandingViewModel.startTrackingScreenChanges() {
    viewModelScope.launch {
        val memberCardsPositionTab = uiState.map {
            // Outside the content state the position is null; indexOfFirst gives -1 when no card
            // is shown.
            if(it.currentState != StandingsState.STATUS_CONTENT) null else {
                it.memberCardUList.indexOfFirst { cards -> cards.isShowCard }
            }
        }

        val optionState = uiState.map { it.currentState.status }

        // Both flows come from uiState, so every uiState emission reaches here. The string key
        // drops repeats so the same screen is tracked once.
        combine(memberCardsPositionTab, optionState) { cards, status ->
            Pair<Any?, Bundle?>(cards, bundleOf("page_name" to status.toString()))
        }
            .distinctUntilChangedBy { (cards, bundle) -> "${cards}_${bundle?.getString("page_name")}" }
            .collect { (_, bundle) ->
                bundle?.getString("page_name")?.let { analyticsHelper.trackPageScreenName(it) }
            }
    }
}
