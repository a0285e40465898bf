package com.bradara.calmetra.uclfantasy.framework.ui.profile

/**
 * Why a match did not take place as planned, as the fixtures feed names it.
 */
enum class MatchCancelState {
    CANCELLED,
    POSTPONED,
    ABANDONED,
    SUSPENDED
}
