/*
 * Handles button taps from the player profile bottom sheet on the filter screen. Only onAddPlayer
 * and onRemovePlayer do work of their own: each turns the tapped player into a view-model event.
 * Every other override defers to the interface's default. The player is read from the effect
 * captured at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew

class PlayerEffectButtonCallbacks(
    private val fragment: CreatePlayerFilterFragment,
    private val effect: PlayerFilterEffect
) : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {

    override fun showGoalKeepers() {
        super.showGoalKeepers()
    }

    override fun showDefenders() {
        super.showDefenders()
    }

    override fun omSubstituteIn() {
        super.omSubstituteIn()
    }

    override fun onRecover() {
        super.onRecover()
    }

    override fun onSwitchOrder() {
        super.onSwitchOrder()
    }

    override fun onTransferIn() {
        super.onTransferIn()
    }

    override fun onTransferOut() {
        super.onTransferOut()
    }

    override fun onMakeCaptain() {
        super.onMakeCaptain()
    }

    override fun onAddPlayer() {
        // The cast throws if the captured effect is any other PlayerFilterEffect, so these
        // callbacks only work when built from a ShowPlayerPopup effect.
        fragment.viewModel.setEvent(
            PlayerFilterEvent.AddPlayer(
                (effect as PlayerFilterEffect.ShowPlayerPopup).player
            )
        )
    }

    override fun onRemovePlayer() {
        // This has the same cast requirement as onAddPlayer.
        fragment.viewModel.setEvent(
            PlayerFilterEvent.RemovePlayer(
                (effect as PlayerFilterEffect.ShowPlayerPopup).player
            )
        )

    }

    override fun showForwarders() {
        super.showForwarders()
    }

    override fun showMidFielders() {
        super.showMidFielders()
    }

    override fun onCancelSub() {
        super.onCancelSub()
    }

    override fun onSubstituteOut() {
        super.onSubstituteOut()
    }

}
