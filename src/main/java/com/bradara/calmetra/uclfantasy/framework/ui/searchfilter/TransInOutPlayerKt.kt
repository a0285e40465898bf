/*
 * Pairs the outgoing and incoming players by index. The result has one entry per outgoing player,
 * and a missing incoming player becomes null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferredPlayers

internal fun TransferredPlayers.toTransInOutPlayerList() : List<TransInOutPlayer> {
    return playerOuts.mapIndexed { index, playerPosition ->
        TransInOutPlayer(
            index = index,
            transOut = playerPosition,
            transIn = playerIns.getOrNull(index)
        )
    }
}
