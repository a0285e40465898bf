package com.bradara.calmetra.uclfantasy.business.domain.gameplay

/**
 * What the transfer screen's main button does: open the player search, or go on to the transfer
 * summary once the changed team is complete and affordable (TransferButtonDataProvider).
 */
sealed class TransferNextButtonState {
    object Search : TransferNextButtonState()

    object NavigateToTransferSummary : TransferNextButtonState()
}
