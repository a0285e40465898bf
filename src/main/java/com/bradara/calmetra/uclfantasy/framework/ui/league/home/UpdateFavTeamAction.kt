/*
 * Sends the selected favourite team to the view model's use case. On success it refreshes the
 * public league and emits a tracking effect. On failure it shows a warning.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

suspend fun updateFavTeamAction(model: LeagueHomeViewModel, selectedId: String?) {
    // A null or blank selection sends status 2, and any other selection sends status 1. The id is
    // passed on unchanged.
    val status = if (selectedId.isNullOrBlank()) 2 else 1
    when (val favTeamResource = model.updateFavTeam.invoke(status, selectedId)) {
        is Resource.Success -> {
            model.refreshPublicLeague()
            // Only the string "0" is tracked as a skip. Any other value, null included, is tracked
            // as an update, with "-" used when no team id matches.
            if (selectedId != 0.toString()) {
                val teamName =
                    model.currentState.teams.firstOrNull { it.id.toString() == selectedId }
                model.setEffect(trackFavTeamUpdateEffect(teamName?.offName ?: "-"))
            } else {
                model.setEffect(trackFavTeamSkipEffect())
            }
        }

        else -> {
            model.setEffect(
                LeagueHomeUiEffect.ShowMessage(
                    MessageData.warning(favTeamResource.error?.message.orEmpty())
                )
            )
        }
    }
}

private fun trackFavTeamUpdateEffect(teamName: String) =
    LeagueHomeUiEffect.TrackFavTeamUpdate(teamName)

private fun trackFavTeamSkipEffect() =
    LeagueHomeUiEffect.TrackFavTeamSkip
