/*
 * Immutable snapshot of transfer totals, deducted points, and both booster flags with their Int
 * values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

data class CardUiModel (
    val totalTransfer: Int,
    val deductedPts:Int,
    val isWildCardPlayed:Boolean,
    val wildCardPlayedOn:Int,
    val isLimitlessPlayed:Boolean,
    val limitlessPlayedOn:Int,
)
