/*
 * Keeps the base ordering wherever it tells two players apart. It breaks that ordering's ties by
 * roi, highest first, with a missing roi counted as 0.0.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

class TeamManagerImplAutoCompleteV2ThenRoiComparator(
    private val baseComparator: Comparator<Player>
) : Comparator<Player> {

    override fun compare(player1: Player, player2: Player): Int {
        val basedCompare = baseComparator.compare(player1, player2)
        if (basedCompare != 0) return basedCompare

        return compareValues(
            player2.roi ?: 0.0,
            player1.roi ?: 0.0
        )
    }

}
