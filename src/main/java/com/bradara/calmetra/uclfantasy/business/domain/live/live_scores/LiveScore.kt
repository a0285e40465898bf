/*
 * Holds one match's live state: minute counters, a display minute string, player points and stats,
 * an optional phase, score lines and a numeric status.
 */
package com.bradara.calmetra.uclfantasy.business.domain.live.live_scores

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Point
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Stat

data class LiveScore(
    val injuryMinute: Int,
    val liveMinute: Int,
    val mID: Int,
    val matchMinute: Int,
    val minuteString: String,
    val pPoints: List<Point>,
    val pStats: List<Stat>,
    val phase: String?,
    val scoreLine: List<ScoreLine>,
    val status: Int
)
