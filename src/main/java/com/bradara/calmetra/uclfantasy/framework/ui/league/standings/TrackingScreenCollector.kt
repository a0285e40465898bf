package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the Bundle half of each pair is used, and the matchday key is ignored.
 */
internal class TrackingScreenCollector(private val model: LeagueStandingViewModel) :
    FlowCollector<Pair<String?, Bundle?>> {

    override suspend fun emit(value: Pair<String?, Bundle?>) {
        value.second?.let { screenParams -> // If the value is null, do nothing
            model.setState { reduceTrackedState(this, screenParams) } // store the tracking params in state
            model.setEffect { trackScreenEffect(screenParams) } // ask the UI to track the screen
        }
    }


    /**
     * Private helpers, so emit is their only caller.
     */
    private companion object {

        // Pure reducer: returns a copy of the state with the tracking params stored

        private fun reduceTrackedState(state: StandingUiState, screenParams: Bundle): StandingUiState {
            return state.copy(screenBundle = screenParams)
        }

        // Effect asking the UI to track the screen
        private fun trackScreenEffect(screenParams: Bundle): StandingUiEffect {
            return StandingUiEffect.TrackScreen(screenParams)
        }
    }
}
