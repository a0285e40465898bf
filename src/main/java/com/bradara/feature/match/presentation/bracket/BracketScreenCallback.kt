/*
 * Turns a one-argument function into a call on BracketScreenViewModel, with the action code fixed
 * at construction choosing the call: a link opens, a round is selected, a match detail opens, or a
 * bracket update is launched.
 */
package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * Callback shared by the bracket screen; [action] selects what is done with the argument.
 */
class BracketScreenCallback(
    private val viewModel: BracketScreenViewModel,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The argument is cast to the type the chosen action needs, so an argument of another type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            // The link string is used both as the destination and as the first tracking parameter.
            0 -> viewModel.linkNavigationHandler.navigateToLink(p1 as String, TrackingParams(p1, null))
            1 -> viewModel.mutableState.value = viewModel.mutableState.value.copy(
                selectedRoundIndex = p1 as Int
            )
            2 -> viewModel.openMatchDetail(p1 as MatchUnitUiModel)
            // Only the inner match of the bracket unit is passed on.
            3 -> viewModel.openMatchDetail((p1 as BracketMatchUnitUiModel).match)
            4 -> viewModel.launchBracketUpdate(p1 as BracketViewUiModel?)
            else -> viewModel.launchBracketUpdate(p1 as BracketViewUiModel?)  // 5
        }
    }
}
