/*
 * Pairs a transfer button's label with the domain TransferNextButtonState that the UI renders it
 * from.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferNextButtonState

data class TransferButtonData(
    val text: String,
    val transferNextButtonState: TransferNextButtonState
)
