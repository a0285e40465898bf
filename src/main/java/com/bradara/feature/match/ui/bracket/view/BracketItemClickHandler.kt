/*
 * Turns a tap on a bracket Match into one of two callbacks. With a second leg, both legs and the
 * localized name of the round at roundIndex go to onMatchSelected; without one, the first leg's
 * match goes to onNoMatchClick.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.runtime.Stable

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel

@Stable
private class BracketItemClickHandler(
    val item: BracketItem,
    val onMatchSelected: (roundName: String, firstLeg: BracketMatchUnitUiModel?, secondLeg: BracketMatchUnitUiModel?) -> Unit,
    val uiModel: BracketViewUiModel,
    val roundIndex: Int,
    val onNoMatchClick: (MatchUnitUiModel) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Unchecked cast: any item other than BracketItem.Match throws ClassCastException.
        val match = item as BracketItem.Match
        match.playoff2ndLeg?.also { secondLeg ->
            val round = uiModel.roundsInfo.getOrNull(roundIndex)
            val roundName = LanguageHelper.getLocalizedStringMap(round?.nameTranslations)
            onMatchSelected(
                roundName,
                match.playoff1stLeg,
                secondLeg
            )
        }?: run {
            // Runs only when playoff2ndLeg is null, since also returns its non-null receiver.
            onNoMatchClick(match.playoff1stLeg.match)
        }
    }

}
