/*
 * Turns a score into a guideline position: calculatePercentOf gives its size in percent, and
 * calculatePercent shifts containerValue by that share.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import kotlin.math.abs

fun calculatePercent(
    containerValue: Double,
    direction : DIRECTION,
    percentOf: Float
) = when (direction) {
    DIRECTION.POSITIVE -> {
        containerValue - ((percentOf.times(containerValue)) / 100)
    }
    DIRECTION.NEGATIVE -> {
        containerValue + ((percentOf.times(containerValue)) / 100)
    }
}.toFloat()

/**
 * Example: -5 of 20 gives 25.
 */
fun calculatePercentOf(maxValue: Float, value: Float) = abs(value) * 100 / maxValue
