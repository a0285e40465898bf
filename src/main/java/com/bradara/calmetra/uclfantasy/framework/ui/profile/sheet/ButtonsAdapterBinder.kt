/*
 * Binds one player-profile action button. It shows the item's icon and label, dims the icon when
 * the action is disabled, and wires a click that closes the sheet and passes the chosen action to
 * the dialog's buttonCallbacks. A click runs invoke's listener, then onButtonClick, which checks
 * availability, dismisses, then dispatches on the button id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.view.View
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss

/**
 * Used as a three-argument function (index, row binding, button data). It holds the dialog so
 * clicks can reach its callbacks.
 */
internal class ButtonsAdapterBinder(private val dialog: PlayerProfileBottomSheetDialog) :
    (Int, UclfantasyItemPlayerProfileBtnLayoutBinding, ButtonData) -> Unit {
    /**
     * Closes the current dialog
     * and triggers callback for button selected
     */
    private fun onButtonClick(buttonData: ButtonData, view: View) {
        // If button is disabled then it should not perform any action
        if (buttonData.actionAvailability == ActionAvailability.DISABLED) return
        // Dismissal comes before dispatch and runs for every enabled id, including ids with no
        // branch below; if buttonCallbacks is null, the sheet still closes but no action runs.
        dialog.safeDismiss()
        when (buttonData.id) {
            ButtonDataId.MAKE_CAPTAIN -> dialog.buttonCallbacks?.onMakeCaptain()
            ButtonDataId.SUB_IN -> dialog.buttonCallbacks?.omSubstituteIn()
            ButtonDataId.SUB_OUT -> dialog.buttonCallbacks?.onSubstituteOut()
            ButtonDataId.TRANSFER_IN -> dialog.buttonCallbacks?.onTransferIn()
            ButtonDataId.TRANSFER_OUT -> dialog.buttonCallbacks?.onTransferOut()
            ButtonDataId.CANCEL_SUB -> dialog.buttonCallbacks?.onCancelSub()
            ButtonDataId.RECOVER -> dialog.buttonCallbacks?.onRecover()
            ButtonDataId.SHOW_FORWARD -> dialog.buttonCallbacks?.showForwarders()
            ButtonDataId.SHOW_MIDFIELDER -> dialog.buttonCallbacks?.showMidFielders()
            ButtonDataId.SHOW_DEFENDER -> dialog.buttonCallbacks?.showDefenders()
            ButtonDataId.SHOW_GOALKEEPER -> dialog.buttonCallbacks?.showGoalKeepers()
            ButtonDataId.SWITCH_ORDER -> dialog.buttonCallbacks?.onSwitchOrder()
            ButtonDataId.ADD_PLAYER -> dialog.buttonCallbacks?.onAddPlayer()
            ButtonDataId.REMOVE_PLAYER -> dialog.buttonCallbacks?.onRemovePlayer()
            else -> Unit
        }
    }

    override fun invoke(
        i: Int,
        binding: UclfantasyItemPlayerProfileBtnLayoutBinding,
        buttonData: ButtonData
    ) {
        // bind icon, label and click handling of the button
        binding.ivBtnIcon.loadImage(buttonData.icon)
        binding.tvBtnLabel.setText(buttonData.label)
        // Disabled buttons stay clickable: only the icon drops to half opacity, and onButtonClick
        // ignores the click.
        binding.ivBtnIcon.alpha = if (buttonData.actionAvailability == ActionAvailability.DISABLED) .5f else 1f
        // Set on every bind so a reused row view calls back with its current item.
        binding.root.setOnClickListener { onButtonClick(buttonData = buttonData, it) }
    }
}
