/*
 * Adapts a Flow of nullable players into a Flow<Player>: each collect wraps the downstream
 * collector in a new PlayerNotNullCollector and collects the source through it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerNotNullFlow(private val source : Flow<Player?>
) : Flow<Player> {

    override suspend fun collect(collector: FlowCollector<Player>) = source.collect(
        PlayerNotNullCollector(collector)
    )

}
