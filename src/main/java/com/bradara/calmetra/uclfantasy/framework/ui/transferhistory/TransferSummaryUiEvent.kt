package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

/** What the transfer history screen asks of its view model. */
sealed class TransferSummaryUiEvent : UiEvent {
    object FetchTransferHistory : TransferSummaryUiEvent()
}

/** One-off effects of the transfer history screen; the view model sends none yet. */
sealed class TransferSummaryUiEffect : UiEffect
