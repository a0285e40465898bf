/*
 * Holds one display row per match day, built by mapPointSummaryToUiModel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

data class MatchPtsUiModel(
    val md: Int,
    val avgMdPts: String,
    val totMdPts: Int,
    val deductedPts: Int,
    val overallPts: Int,
    val mdString: String
)
