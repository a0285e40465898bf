/*
 * Runs one of two unrelated callbacks over the same five untyped arguments, picked by the action
 * number. Action 0 treats them as a link flag, an optional link, a competition id, a season year
 * and a player id. It records a related-player click, then opens either the link or the player
 * detail page through the overview view model's openers service. Any other action casts the
 * arguments to the secondary prediction content's parameter types and returns its result.
 */
package com.bradara.feature.playerpages.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionData
import com.bradara.calmetra.predictor.core.screens.dialogs.secondaryPredictionPlayerContent
import com.bradara.calmetra.predictor.core.viewmodel.PlayersViewModel

// Action 0 handles a tap on a related player; any other action renders a secondary prediction player.
class PlayerDetailsRelatedPlayerAction(
    val viewModel: ViewModel,
    val action: Int,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?
    ): Any? {
        val vm = viewModel
        when (action) {
            0 -> {
                val openersService = (vm as PlayerDetailsOverviewViewModel).openersService
                val openByLink = p1 as Boolean
                val link = p2 as String?
                val competitionId = p3 as String
                val seasonYear = p4 as String
                val playerId = p5 as String
                // The click is recorded before either opener runs, so it is sent even when nothing
                // ends up being opened.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "player_page_related_player",
                        "Tap related player",
                        "player page"
                    )
                )
                if (openByLink) {
                    // When the flag is true but no link was passed, only the click is recorded and
                    // nothing is opened.
                    if (link != null) {
                        openersService.linkOpener.open(link, false)
                    }
                } else {
                    // The player page is opened with a single PlayerDetailParams built from the
                    // tapped player's competition and season.
                    openersService.playerDetailOpener.open(
                        listOf(PlayerDetailParams(competitionId = competitionId, seasonYear = seasonYear)),
                        playerId
                    )
                }
                return Unit
            }
            else -> return secondaryPredictionPlayerContent(
                vm as PlayersViewModel,
                p1 as SecondaryPredictionData,
                p2 as Int,
                p3 as Function1<*, *>,
                p4 as Composer,
                p5 as Int
            )
        }
    }
}
