/*
 * Rejoins a private league from a list item and reports the result as a UI effect. The action
 * marks a join as pending, calls the view model's rejoin use case, and then refreshes or warns
 * according to the result before clearing the flag. The private helpers return state-reducer
 * lambdas and message effects for setState and setEffect.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.leagues.RejoinErrorState
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

suspend fun reJoinLeagueAction(
    model: LeagueHomeViewModel,
    privateLeagueItem: PrivateLeagueItem,
) {
    // If the guid, the league id or the code is missing, the action returns before the pending
    // flag is set, so the state does not change.
    val guid = model.currentState.user?.guid ?: return
    val fantasyLeagueId = privateLeagueItem.userLeagueId ?: return
    val leagueCode = privateLeagueItem.leagueCode ?: return
    // toInt throws on a non-numeric id, and the parsed value is turned back into a string for the
    // call.
    val leagueIdInt = fantasyLeagueId.toInt()
    model.setState(setJoinPending())
    when (val reJoinResponse = model.reJoinLeague.invoke(
        guId = guid,
        teamId = leagueIdInt.toString(),
        leagueCode = leagueCode
    )) {
        is Resource.Success -> {
            model.refreshPrivateLeague()
            model.setEffect(successMessageEffect(reJoinResponse))
        }

        else -> {
            // A deleted league also refreshes the private league so the list matches the server.
            // Generic or null error data only shows a warning.
            when (reJoinResponse.data) {
                RejoinErrorState.DeletedLeague -> {
                    model.refreshPrivateLeague()
                    model.setEffect(errorMessageEffect(reJoinResponse))
                }

                RejoinErrorState.Generic, null -> {
                    model.setEffect(showWarningEffect(reJoinResponse))
                }
            }
        }
    }
    // Every result branch reaches this line, so the flag is cleared after both success and failure
    // responses.
    model.setState(clearJoinPending())
}

private fun setJoinPending(): LeagueHomeUiState.() -> LeagueHomeUiState = {
    copy(isJoinPending = true)
}

private fun clearJoinPending(): LeagueHomeUiState.() -> LeagueHomeUiState = {
    copy(isJoinPending = false)
}

private fun successMessageEffect(reJoinResponse: Resource.Success<*>) =
    LeagueHomeUiEffect.ShowMessage(MessageData.success(reJoinResponse.message.orEmpty()))

/**
 * An absent error or message becomes an empty warning text.
 */
internal fun showWarningEffect(reJoinResponse: Resource<*>) =
    LeagueHomeUiEffect.ShowMessage(MessageData.warning(reJoinResponse.error?.message.orEmpty()))

// A deleted league is reported with the warning style, carrying the error text.
private fun errorMessageEffect(reJoinResponse: Resource<*>) =
    LeagueHomeUiEffect.ShowMessage(MessageData.warning(reJoinResponse.error?.message.orEmpty()))
