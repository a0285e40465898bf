/*
 * Orders players by roi from highest to lowest, counting a missing roi as 0.0, so those players
 * sort among the zeros.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

class TeamManagerImplAutoCompleteV2RoiComparator : Comparator<Player> {
        override fun compare(player1: Player, player2: Player): Int =
            compareValues(
                player2.roi ?: 0.0,
                player1.roi ?: 0.0
            )
    }
