/*
 * Pairs a match id with that match's unit UI model.
 */
package com.bradara.feature.homefeed.presentation.config

import com.bradara.feature.match.ui.data.MatchUnitUiModel

data class HFMatchSubscription(
    val matchId: String,
    val matchUnitUiModel: MatchUnitUiModel
)
