package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerAndPosition

/**
 * Data class to hold transferred players and count
 */
data class TransferredPlayers(
    val playerIns: List<PlayerAndPosition>,
    val playerOuts: List<PlayerAndPosition>
) {
    /**
     * Counts only filled slots: three entries, one with null player, gives 2.
     */
    val transferInCount: Int get() = playerIns.count { it.player != null }
}
