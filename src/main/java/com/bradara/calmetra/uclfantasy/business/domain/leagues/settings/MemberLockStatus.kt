package com.bradara.calmetra.uclfantasy.business.domain.leagues.settings

/**
 * Whether a league's admin suspended a member, as the league feed sends it in `isLocked` (1).
 */
enum class MemberLockStatus {
    ACTIVE,
    SUSPENDED
}

fun Int?.toMemberLockStatus(): MemberLockStatus =
    if (this == 1) MemberLockStatus.SUSPENDED else MemberLockStatus.ACTIVE
