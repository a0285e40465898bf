/*
 * Maps the player-profile sheet's buttons, for one player, to the fragment's view model. Adding
 * and transferring in call addPlayer, transferring out calls removePlayer, and making captain goes
 * to the team manager. The four show-position callbacks do nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew

internal class PlayerProfileCallbacks(
    private val fragment: TransferSearchFilterFragment,
    private val player: Player,
    private val playerPosition: PlayerPosition?,
) : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {
    override fun onMakeCaptain() {
        fragment.viewModel.teamManager.changeCaptain(player)
    }

    override fun showForwarders() {
    }

    override fun showMidFielders() {
    }

    override fun showDefenders() {
    }

    override fun showGoalKeepers() {
    }

    override fun onAddPlayer() {
        fragment.viewModel.addPlayer(player)
    }

    override fun onTransferOut() {
        fragment.viewModel.removePlayer(player)
    }

    override fun onTransferIn() {
        fragment.viewModel.addPlayer(player)
    }

    /**
     * First clears whichever player holds the stored position, then re-adds this player at that
     * position's index with the third flag set. If the position is null, nothing is removed and a
     * null index is passed.
     */
    override fun onRecover() {
        fragment.viewModel.teamManager.selectedPlayersByPosition?.get(playerPosition)?.let {
            fragment.viewModel.teamManager.removePlayer(it)
        }
        fragment.viewModel.addPlayer(
            player,
            playerPosition?.index,
            true
        )
    }
}
