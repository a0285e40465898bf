/*
 * Orders players by skill group and pIndex, numbers bench positions and may swap the captain's
 * pIndex, mutating the given Player objects in place. Bench numbering runs before that swap, so it
 * sees the old pIndex values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

object PlayerBenchTransformer {

    // Finds the first skill group whose last player (by pIndex) is the captain and
    // returns that player together with the one before him.
    private fun getPlayersPairWithLastPlayerAsCaptain(list: MutableList<Player>): Pair<Player?, Player?>? {
        list.firstOrNull { it.isCaptain == 1 } ?: return null
        return list.groupBy { it.skill }.values.mapNotNull { players ->
            players.sortedBy { it.pIndex }.let {
                if (it.lastOrNull()?.isCaptain != 1 ) null else Pair(it.getOrNull(it.size - 1), it.getOrNull(it.size - 2))
            }
        }.firstOrNull()
    }

    fun to442PlayerList(players : MutableList<Player>): MutableList<Player> {
        val updatedList = players.groupBy { it.skill }.values.flatMap { roleList ->
            roleList.sortedBy { it.pIndex }
        }.toMutableList()

        // associateBy keeps the last match per key, so each skill yields its highest-pIndex
        // non-captain. For example, picks at pIndex 7 and 3 get bench positions 2 and 1.
        updatedList.asSequence()
            .filter { it.isCaptain == null || it.isCaptain == 0 }
            .associateBy { it.skill }
            .values.toList().sortedBy { it.pIndex }.forEachIndexed { index, player ->
                player.benchPosition = index + 1
                player.originalBenchPosition = player.benchPosition
            }

        // Suppose a group has pIndex 1, 2 and 3 with the captain at 3. The player at 2 was benched
        // above, then the two swap to 2 and 3. The list order is not re-sorted.
        return getPlayersPairWithLastPlayerAsCaptain(updatedList)?.let {  (captain, firstMan) ->
            updatedList.map { teamPlayer ->
                when {
                    captain?.id == teamPlayer.id -> teamPlayer.apply {
                        pIndex = firstMan?.pIndex
                    }
                    firstMan?.id == teamPlayer.id -> teamPlayer.apply {
                        pIndex = captain?.pIndex
                    }
                    else -> teamPlayer
                }
            }.toMutableList()
        } ?: updatedList
    }
}
