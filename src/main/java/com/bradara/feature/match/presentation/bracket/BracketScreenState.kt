/*
 * Holds the immutable bracket screen state produced by the view model. loadingState picks the
 * branch to render, and a null bracketData renders nothing. selectedRoundIndex drives the header,
 * while initialRoundIndex seeds the pager. A non-null bracketDetail opens the leg-breakdown sheet.
 */
package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.LoadingState

internal data class BracketScreenState(
    val selectedRoundIndex: Int,
    val initialRoundIndex: Int,
    val bracketData: BracketViewUiModel?,
    val sponsorConfig: Sponsor.Config?,
    val loadingState: LoadingState,
    val bracketDetail: BottomSheetBracketDetail?,
) {
    data class BottomSheetBracketDetail(
        val roundName: String?,
        val playoffFirstLeg: BracketMatchUnitUiModel,
        val playoffSecondLeg: BracketMatchUnitUiModel,
    )
}
