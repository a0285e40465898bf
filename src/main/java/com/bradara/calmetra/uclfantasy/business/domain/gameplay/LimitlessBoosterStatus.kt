package com.bradara.calmetra.uclfantasy.business.domain.gameplay

/** Where a team's limitless booster stands against the match day in view; as [WildCardStatus]. */
enum class LimitlessBoosterStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    USED_IN_CURRENT,
    USED_IN_CURRENT_TEMP,
    USED_IN_BEFORE,
    USED_IN_NEXT
}
