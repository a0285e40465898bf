/*
 * Bundles a live penalty shootout's kicks for each team, both teams' shootout scores and a display
 * flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyShoot

data class LivePenalties(
    val homeTeam: List<PenaltyShoot>,
    val awayTeam: List<PenaltyShoot>,
    val hTeamPenaltyScore: Int,
    val aTeamPenaltyScore: Int,
    val showPenaltyScore: Boolean
)
