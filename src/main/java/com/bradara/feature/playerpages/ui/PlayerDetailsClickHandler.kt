/*
 * Handles taps on the player details screen, with the action number fixed at construction choosing
 * what a call does. Actions 0 and 5 navigate back, 1 to 3 switch to a tab, and 4 opens the
 * performance zone. Any other value returns whatever viewModel.refresh() returns. A tab switch
 * first sends a click event, then rewrites viewModel.state only when it holds a UIState.Success
 * with a PlayerDetailsStateModel, and finally reports the tab view with the new index.
 */
package com.bradara.feature.playerpages.ui

import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.models.PlayerDetailTab
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.playerPagesClickTracking
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import java.util.Locale

// Click callbacks of the player details screen; the action selects which one runs.
class PlayerDetailsClickHandler(
        val viewModel: PlayerDetailsViewModel,
        val action: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = viewModel
        when (action) {
            0 -> {
                viewModel.navigator.goBack()
                return Unit
            }
            1 -> {
                val tab = PlayerDetailTab.MATCHES
                val name = "MATCHES"
                // The tracking label is the tab name with only its first letter kept upper case:
                // "MATCHES" gives "M" plus substring(1, 7) "atches", so the label is "Matches".
                val first = name.substring(0, 1).uppercase(Locale.ROOT)
                val rest = name.substring(1, 7).lowercase(Locale.ROOT)
                GlobalTrackerHelper.Click.track(playerPagesClickTracking("$first$rest"))
                val stateFlow = viewModel.state
                // If the state is loading, failed or holds another model, data is null and the
                // click is tracked without any tab change.
                val data = (stateFlow.value as? UIState.Success<*>)?.data as PlayerDetailsStateModel?
                if (data != null) {
                    // When the tab is missing from tabItems, indexOfFirst returns -1, and that -1
                    // is both stored as selectedTabIndex and passed to trackTabView.
                    val idx = data.tabItems.indexOfFirst { it.tab == tab }
                    // Only selectedTabIndex differs in the copy; every other field of the model is
                    // carried over into the new Success value.
                    stateFlow.value = UIState.Success(data.copy(selectedTabIndex = idx))
                    viewModel.trackTabView(idx, data.playerHeader.internationalName, viewModel.seasonYear)
                }
                return Unit
            }
            2 -> {
                val tab = PlayerDetailTab.STORIES
                val name = "STORIES"
                val first = name.substring(0, 1).uppercase(Locale.ROOT)
                // For "STORIES" the range substring(1, 7) covers all six remaining letters, giving
                // the label "Stories".
                val rest = name.substring(1, 7).lowercase(Locale.ROOT)
                GlobalTrackerHelper.Click.track(playerPagesClickTracking("$first$rest"))
                val stateFlow = viewModel.state
                val data = (stateFlow.value as? UIState.Success<*>)?.data as PlayerDetailsStateModel?
                if (data != null) {
                    val idx = data.tabItems.indexOfFirst { it.tab == tab }
                    stateFlow.value = UIState.Success(data.copy(selectedTabIndex = idx))
                    viewModel.trackTabView(idx, data.playerHeader.internationalName, viewModel.seasonYear)
                }
                return Unit
            }
            3 -> {
                val tab = PlayerDetailTab.STATS
                val name = "STATS"
                val first = name.substring(0, 1).uppercase(Locale.ROOT)
                // "STATS" has five letters, so the end index here is 5; substring(1, 5) gives
                // "tats" and the label is "Stats".
                val rest = name.substring(1, 5).lowercase(Locale.ROOT)
                GlobalTrackerHelper.Click.track(playerPagesClickTracking("$first$rest"))
                val stateFlow = viewModel.state
                val data = (stateFlow.value as? UIState.Success<*>)?.data as PlayerDetailsStateModel?
                if (data != null) {
                    val idx = data.tabItems.indexOfFirst { it.tab == tab }
                    stateFlow.value = UIState.Success(data.copy(selectedTabIndex = idx))
                    viewModel.trackTabView(idx, data.playerHeader.internationalName, viewModel.seasonYear)
                }
                return Unit
            }
            4 -> {
                // Unlike the tab actions, this sends a fixed label and leaves the screen state
                // untouched.
                GlobalTrackerHelper.Click.track(playerPagesClickTracking("Performance Zone"))
                viewModel.openersService.performanceZoneOpener.open()
                return Unit
            }
            5 -> {
                viewModel.navigator.goBack()
                return Unit
            }
            else -> return viewModel.refresh()
        }
    }
}
