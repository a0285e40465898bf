/*
 * Click callback that forwards only the first leg's match of a bracket Match to onClick and
 * ignores the second leg.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.runtime.Stable

import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.data.MatchUnitUiModel

@Stable
private class BracketMatchClickHandler(
    val onClick: (MatchUnitUiModel) -> Unit,
    val match: BracketItem.Match
) : () -> Unit {
    override fun invoke() {
        onClick(match.playoff1stLeg.match)
    }
}
