package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

/** The sign of a points value, which picks the bar and colour a points row shows. */
enum class PointsType {
    POSITIVE,
    NEGATIVE,
    ZERO
}
