package com.bradara.calmetra.uclfantasy.business.interactor.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * A null livePlayerPoints or no entry for this id scores 0. Doubled only when isCaptain is exactly
 * 1, e.g. 7 becomes 14. Returns a copy; the receiver is unchanged.
 */
fun FCPlayer.injectLivePlayerScore(livePlayerPoints: LivePlayerPoints?): FCPlayer {
    val score = livePlayerPoints?.totalPoints?.get(this.id) ?: 0
    val finalScore = if (this.isCaptain == 1) score * 2 else score
    return this.copy(points = finalScore)
}

val FCPlayer.isGK get() = this.skill == Skill.GOALKEEPER.id
fun testTopPerformerSorting() {
    val samplePlayer1 = FCPlayer(
        "", "", 0, "Sample 1", 0, 11, 0, 0, "", "", PlayerStatusEnum.ALREADY_PLAYER,
        0, 1.4, 0, -1, 0.0, null, null, PlayerQStatusEnum.UNKNOWN
    )
    val samplePlayer2 = FCPlayer(
        "", "", 0, "Sample 2", 0, 11, 0, 0, "", "", PlayerStatusEnum.ALREADY_PLAYER,
        0, 1.2, 0, -1, 0.0, null, null, PlayerQStatusEnum.UNKNOWN
    )
    val samplePlayer3 = FCPlayer(
        "", "", 0, "Sample 3", 0, 11, 0, 0, "", "", PlayerStatusEnum.ALREADY_PLAYER,
        0, 1.5, 0, -1, 0.0, null, null, PlayerQStatusEnum.UNKNOWN
    )
    // Inserted out of order so the sort has work to do; null display names print as empty.
    val s = arrayOf(samplePlayer1, samplePlayer3, samplePlayer2)
    // decreasing order by points; for equal points compare best value
    print(
        s.asIterable()
            .sortedWith(compareByDescending<FCPlayer> { it.points }.thenByDescending { it.bestValue })
            .take(3).joinToString(transform = { it.displayName ?: "" })
    )
}
