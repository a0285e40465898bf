@file:JvmName("UserTeamBoostersKt")

package com.bradara.calmetra.uclfantasy.business.domain.gameplay

/*
 * Where the team's wildcard and limitless booster stand against a match day. The wildcard counts
 * as played on userWildCardMatchday once isWildCardTaken is 1; the limitless booster on
 * boosterOneMdID once isBoosterOneActive and isBoosterOneTaken are both 1. Switched on for the
 * team (isWildCard, isLimitless 1) but not played yet is the temporary current state. A team whose
 * taken flag is missing has no such chip.
 */

/** True when the limitless booster is played on [selectedMatchDayId]. */
fun UserTeam.isBoosterUsedInCurrent(selectedMatchDayId: Int): Boolean =
    boosterOneMdID == selectedMatchDayId && isBoosterOneActive == 1 && isBoosterOneTaken == 1

@JvmName("isBoosterUsedInCurrentOf")
fun isBoosterUsedInCurrent(userTeam: UserTeam, selectedMatchDayId: Int): Boolean =
    userTeam.isBoosterUsedInCurrent(selectedMatchDayId)

/** True when the wildcard or the limitless booster is played on [matchDayId]: transfers are free. */
fun UserTeam.isBoosterTaken(matchDayId: Int): Boolean =
    (userWildCardMatchday == matchDayId && isWildCardTaken == 1) || isBoosterUsedInCurrent(matchDayId)

@JvmName("isBoosterTakenOf")
fun isBoosterTaken(userTeam: UserTeam, matchDayId: Int): Boolean = userTeam.isBoosterTaken(matchDayId)

/**
 * The wildcard switched on and not played yet: by the team, or in this transfer session, which
 * marks isWildCardTaken -1 until the transfer is posted.
 */
fun isWildcardTakenInTemp(userTeam: UserTeam): Boolean = userTeam.isWildCardTaken == -1 || userTeam.isWildCard == 1

/** The limitless booster switched on and not played yet; this session marks isBoosterOneTaken -1. */
fun isBoosterOneTakenInTemp(userTeam: UserTeam): Boolean =
    userTeam.isBoosterOneTaken == -1 || userTeam.isLimitless == 1

fun UserTeam.getWildcardStatus(matchDayId: Int): WildCardStatus {
    val playedOn = userWildCardMatchday
    return when {
        isWildCardTaken == null -> WildCardStatus.NOT_AVAILABLE
        isWildCardTaken == 1 && playedOn != null -> when {
            playedOn == matchDayId -> WildCardStatus.USED_IN_CURRENT
            playedOn < matchDayId -> WildCardStatus.USED_IN_BEFORE
            else -> WildCardStatus.USED_IN_NEXT
        }
        isWildcardTakenInTemp(this) -> WildCardStatus.USED_IN_CURRENT_TEMP
        else -> WildCardStatus.AVAILABLE
    }
}

@JvmName("getWildcardStatusOf")
fun getWildcardStatus(userTeam: UserTeam, matchDayId: Int): WildCardStatus = userTeam.getWildcardStatus(matchDayId)

fun UserTeam.getBoosterStatus(matchDayId: Int): LimitlessBoosterStatus {
    val playedOn = boosterOneMdID
    return when {
        isBoosterOneTaken == null -> LimitlessBoosterStatus.NOT_AVAILABLE
        isBoosterOneTaken == 1 && isBoosterOneActive == 1 && playedOn != null -> when {
            playedOn == matchDayId -> LimitlessBoosterStatus.USED_IN_CURRENT
            playedOn < matchDayId -> LimitlessBoosterStatus.USED_IN_BEFORE
            else -> LimitlessBoosterStatus.USED_IN_NEXT
        }
        isBoosterOneTakenInTemp(this) -> LimitlessBoosterStatus.USED_IN_CURRENT_TEMP
        else -> LimitlessBoosterStatus.AVAILABLE
    }
}

@JvmName("getBoosterStatusOf")
fun getBoosterStatus(userTeam: UserTeam, matchDayId: Int): LimitlessBoosterStatus = userTeam.getBoosterStatus(matchDayId)
