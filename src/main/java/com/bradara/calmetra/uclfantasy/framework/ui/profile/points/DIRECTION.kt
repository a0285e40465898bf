package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

/**
 * Side of a points bar: POSITIVE shrinks the container by the percent, NEGATIVE grows it
 * (calculatePercent).
 */
enum class DIRECTION {
    POSITIVE,
    NEGATIVE
}
