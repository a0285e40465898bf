package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.FixtureInfo
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer

/**
 * Applies the late-onboard or lineup status to a player, based on the constraint matchday's fixture info.
 */
internal class PlayerLineupStatusUpdater(private val constraintMdFixtureInfo: FixtureInfo?) {
    /**
     * Without fixture info, the first-gameday id is null and the lineup counts as not announced;
     * the other arguments are always null.
     */
    suspend operator fun invoke(player: Player): Player = player.setLateOnBoardOrLineupStatusForPlayer(
        constraintMdFixtureInfo?.fixtureFirstGDId,
        null,
        constraintMdFixtureInfo?.isLineupAnnounced
            ?: false,
        null
    )

}
