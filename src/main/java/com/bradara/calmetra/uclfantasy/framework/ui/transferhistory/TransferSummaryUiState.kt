/*
 * Holds the transfer history screen's loading and error flags, error message, summary card and
 * transfer list; the defaults give an idle, empty state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

data class TransferSummaryUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val cardUiModel: CardUiModel = CardUiModel(0, 0, false, 0, false, 0),
    val uiModels: List<MDTransferUiModel> = listOf()
) : UiState
