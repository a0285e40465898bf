package com.bradara.calmetra.uclfantasy.business.domain.gameplay

/**
 * Where a team's wildcard stands against the match day in view: not to be had, still to be played,
 * played on this match day (USED_IN_CURRENT and USED_IN_CURRENT_TEMP, which every screen shows
 * alike as active), or played on an earlier or a later one.
 */
enum class WildCardStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    USED_IN_CURRENT,
    USED_IN_CURRENT_TEMP,
    USED_IN_BEFORE,
    USED_IN_NEXT
}
