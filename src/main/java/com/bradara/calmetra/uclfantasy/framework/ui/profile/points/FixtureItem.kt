package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

/**
 * Maps by sign only: -3 gives NEGATIVE, 0 gives ZERO, 7 gives POSITIVE.
 */
fun Int.toPointType() = when {
    this < 0 -> PointsType.NEGATIVE
    this > 0 -> PointsType.POSITIVE
    else -> PointsType.ZERO
}
