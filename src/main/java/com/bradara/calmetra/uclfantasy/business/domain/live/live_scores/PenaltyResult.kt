package com.bradara.calmetra.uclfantasy.business.domain.live.live_scores

/**
 * One kick of a penalty shoot-out, as the live feed names it.
 */
enum class PenaltyResult(val text: String) {
    GOAL("GOAL"),
    MISS("MISS"),
    UNKNOWN("")
}
