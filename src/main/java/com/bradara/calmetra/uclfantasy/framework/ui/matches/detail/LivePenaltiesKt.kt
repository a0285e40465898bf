/*
 * Maps a penalty kick's result to a circle background drawable and declares a phase-name constant.
 */
@file:JvmName("LivePenaltiesKt")

package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyShoot

/**
 * Any result other than GOAL or MISS gets the unknown background.
 */
fun PenaltyShoot.getLivePenaltyBG(): Int = when (penaltyResult) {
    PenaltyResult.GOAL -> R.drawable.uclfantasy_bg_circle_goal
    PenaltyResult.MISS -> R.drawable.uclfantasy_bg_circle_miss
    else -> R.drawable.uclfantasy_bg_circle_unknown
}

const val PENALTY_PHASE = "PENALTY"
