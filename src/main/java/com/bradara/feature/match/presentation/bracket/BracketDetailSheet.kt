package com.bradara.feature.match.presentation.bracket

import androidx.compose.runtime.Composable
import com.bradara.feature.match.ui.bracket.detail.BracketMatchSelector
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentDefaults

/**
 * The leg breakdown sheet of the bracket: the round's name and both legs of the tie. A leg opens
 * its match; the close button closes the breakdown.
 */
@Composable
internal fun BracketDetailSheet(
    detail: BracketScreenState.BottomSheetBracketDetail,
    model: BracketScreenViewModel,
) {
    BracketMatchSelector(
        title = detail.roundName,
        firstMatch = detail.playoffFirstLeg,
        secondMatch = detail.playoffSecondLeg,
        colors = BracketViewComponentDefaults.colors,
        onMatchSelected = { leg -> model.openMatchDetail(leg.match) },
        onCloseDialog = model::closeLegBreakdown,
    )
}
