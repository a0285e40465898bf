/*
 * Immutable point summary screen state; the defaults give an idle screen with no flags, an empty
 * message, zero totals and no rows.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

data class PointSummaryUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isPointNotAvailableYet: Boolean = false,
    val errorMessage: String = "",
    val totalPointsCardUiModel: TotalPointsCardUiModel = TotalPointsCardUiModel(0, 0, 0),
    val uiModels: List<MatchPtsUiModel> = listOf()
) : UiState
