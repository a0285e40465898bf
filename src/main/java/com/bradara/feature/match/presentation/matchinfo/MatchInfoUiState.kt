/*
 * Wraps the match info data carried by a successful UI state.
 */
package com.bradara.feature.match.presentation.matchinfo

import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData

data class MatchInfoUiState(
    val matchInfoData: MatchInfoComponentData
)
