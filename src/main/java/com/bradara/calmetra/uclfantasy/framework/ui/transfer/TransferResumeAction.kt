/*
 * Asks the user, through a translated bottom popup, whether to keep the pending transfer. The
 * cancel button discards it, reports NoChanges to the shared fantasy view model and calls
 * fantasyPopup on the fragment. The confirm button runs noOp, so confirming changes no transfer
 * state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton

internal class TransferResumeAction(
    private val fragment: TransferTeamFragment
) {
    suspend operator fun invoke() {
        with(fragment) {
            bottomPopupMessage.showBottomPopup(
                icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
                title = store.getTranslation("confirmTitleMessage"),
                desc = store.getTranslation("confirmMessage"),
                buttonSecondary = PopupButton(
                    text = store.getTranslation("cancelLabel"),
                    action = { resetTransferAndShowPopup(fragment) }
                ),
                buttonPrimary = PopupButton(
                    text = store.getTranslation("confirmLabel"),
                    action = ::noOp
                )
            )
        }
    }

    companion object {

        fun noOp() = Unit

        /**
         * The team manager's transfer is cleared before NoChanges is published, so NoChanges is
         * only reported after the pending transfer is gone.
         */
        fun resetTransferAndShowPopup(fragment: TransferTeamFragment) {
            fragment.viewModel.teamManager.clearTransfer()
            fragment.fantasyViewModel.setTransferResult(FantasyViewModel.TransferResult.NoChanges)
            fragment.fantasyPopup()
        }
    }
}
