/*
 * Handles a carousel's show-more tap. It launches on the view model's scope on the main
 * dispatcher, sends a click tracking event for the tapped type, then emits that type on the view
 * model's CTA flow.
 */
package com.bradara.feature.stats.hub.overview

import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.stats.common.models.Stats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatsTypeClickHandler(
    private val viewModel: StatsOverviewViewModel
): (Stats.Type) -> Unit  {
    override fun invoke(type: Stats.Type): Unit = with(viewModel) {
        // A coroutine is launched because emit suspends. Tying it to viewModelScope cancels
        // pending work once the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {

            val eventName = when(type) {
                Stats.Type.TEAMS -> "show_more_team_stats"
                Stats.Type.PLAYERS -> "show_more_player_stats"
            }

            val action = when(type) {
                Stats.Type.TEAMS -> "Show more team stats"
                Stats.Type.PLAYERS -> "Show more player stats"
            }

            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    eventName = eventName,
                    action = action,
                    label = "stats"
                )
            )

            mutableCtaClicks.emit(type)
        }
    }
}
