package com.bradara.calmetra.uclfantasy.business

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import kotlinx.coroutines.flow.StateFlow

/**
 * Where the tournament stands while the app runs: the game days, each fixture's state by match day,
 * the live points, and whether it is before the tournament or after it.
 */
interface GameState {
    val isPreTour: Boolean
    val latestLeaderboardGameDayId: Int
    val isEot: Boolean
    val allFixtureInfo: StateFlow<Map<Int, FixtureInfo>>
    val gameDays: StateFlow<GameDay?>
    val livePlayerPoints: StateFlow<LivePlayerPoints?>
    fun init()
    fun clear()

    /** Whether the latest match day open for transfers is one of the play-off rounds. */
    fun isLatestOpenMatchDayInPlayOffs(): Boolean
}
