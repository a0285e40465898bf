/*
 * Forwards each non-null value, cast to Player, to the wrapped collector and drops nulls; a
 * non-Player value makes the cast throw.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerNotNullCollector(
    private val collector: FlowCollector<Player>
) : FlowCollector<Any?> {
    override suspend fun emit(player: Any?) {
        (player as Player?)?.let { collector.emit(it) }
    }
}
