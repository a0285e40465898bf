/*
 * Pairs an Int md with Float points, so points can be fractional.
 */
package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard

data class MDPoints(
    val md: Int,
    val points: Float
)
