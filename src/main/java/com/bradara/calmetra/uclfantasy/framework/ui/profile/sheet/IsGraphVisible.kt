/*
 * Reports whether the graph should show: true when the stats hold a fixture whose mId is not -1.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats

internal object IsGraphVisible : (PlayerDetailStats?) -> Boolean {
    override fun invoke(stats: PlayerDetailStats?): Boolean {
        // Null stats or an empty fixture list give false.
        return stats
            ?.fixtures
            .orEmpty()
            .any { fixture -> fixture.mId != -1 }
    }
}
