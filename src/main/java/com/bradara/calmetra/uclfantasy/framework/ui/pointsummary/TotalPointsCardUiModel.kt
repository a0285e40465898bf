/*
 * Holds three integer point totals for the total points card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

data class TotalPointsCardUiModel(
    val mdPts: Int,
    val deductedPts: Int,
    val overAllPts: Int
)
