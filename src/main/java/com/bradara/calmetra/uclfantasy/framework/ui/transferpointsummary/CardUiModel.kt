/*
 * Carries transfer and deducted-point totals, and whether and on which matchday wild card and
 * limitless were played.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

data class CardUiModel(
    val totalTransfer:Int,
    val deductedPts:Int,
    val isWildCardPlayed:Boolean,
    val wildCardPlayedOn:Int,
    val isLimitlessPlayed:Boolean,
    val limitlessPlayedOn:Int
)
