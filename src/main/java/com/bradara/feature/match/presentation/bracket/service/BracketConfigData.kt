package com.bradara.feature.match.presentation.bracket.service

import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * matchUnits is a var, so the list can be replaced after construction.
 */
data class BracketConfigData(
    val finalMatchId: String?,
    var matchUnits: List<MatchUnitUiModel>,
)
