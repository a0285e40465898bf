/*
 * Pairs two string ids with a PenaltyResult, compared by all three fields.
 */
package com.bradara.calmetra.uclfantasy.business.domain.live.live_scores

data class PenaltyShoot(
    val playerId: String,
    val teamId: String,
    val penaltyResult: PenaltyResult
)
