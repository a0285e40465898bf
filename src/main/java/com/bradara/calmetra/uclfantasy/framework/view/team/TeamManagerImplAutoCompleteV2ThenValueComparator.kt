/*
 * Keeps the base ordering wherever it finds two players unequal, and breaks its ties by value in
 * descending order, the larger value first.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

class TeamManagerImplAutoCompleteV2ThenValueComparator(
    private val baseComparator: Comparator<Player>
) : Comparator<Player> {

    override fun compare(player1: Player, player2: Player): Int {
        val basedCompare = baseComparator.compare(player1, player2)
        if (basedCompare != 0) return basedCompare

        return compareValues(player2.value, player1.value)
    }

}
