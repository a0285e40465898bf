/*
 * Deletes one previous private league for the signed-in user through the view model, then reports
 * the outcome as a message effect. The user guid comes from CurrentUser, and the league id and
 * code come from the given league item. If any of the three is null, it returns without calling
 * the view model or setting an effect. On success it refreshes the private leagues and shows a
 * success message; any other result shows a warning.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

/**
 * Coroutine based suspend call to deletePrevLeague for
 * [LeagueHomeViewModel]
 *
 */
class DeletePrevLeagueSuspend(
    private val privateLeagueItem: PrivateLeagueItem,
    private val model: LeagueHomeViewModel
) {
    suspend operator fun invoke() {
        val guid = CurrentUser.user?.guid
        val currentGwId = privateLeagueItem.userLeagueId
        val privateLeagueCode = privateLeagueItem.leagueCode

        guid ?: return
        currentGwId ?: return
        privateLeagueCode ?: return

        // The league id is passed as the text of its toInt value rather than as its raw value.
        val result = model.deletePrevLeague(
            guid,
            currentGwId.toInt().toString(),
            privateLeagueCode
        )
        when (result) {
            is Resource.Success -> {
                // The refresh is started before the success message effect is set.
                model.refreshPrivateLeague()
                model.setEffect { createSuccessEffect(result) }
            }
            else -> {
                // Every non-success result, not only errors, ends up here; a missing error message
                // gives an empty warning text.
                model.setEffect { createErrorEffect(result) }
            }
        }
        // Delete Previous League logic ends
    }

    private fun createSuccessEffect(result: Resource.Success<*>): LeagueHomeUiEffect {
        return LeagueHomeUiEffect.ShowMessage(
            MessageData.success(
                result.message.orEmpty()
            )
        )
    }

    private fun createErrorEffect(result: Resource<*>): LeagueHomeUiEffect {
        return LeagueHomeUiEffect.ShowMessage(
            MessageData.warning(
                result.error?.message.orEmpty()
            )
        )
    }
}
