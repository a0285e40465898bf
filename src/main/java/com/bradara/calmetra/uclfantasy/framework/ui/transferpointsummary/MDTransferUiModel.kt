/*
 * Describes one matchday's transfer row: its deduction, transfer count, booster flags, player
 * in/out pairs and ready-made label strings.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

data class MDTransferUiModel(
    val matchDay: Int,
    val deducted: Int,
    val transferMade: Int,
    val isUnlimited: Boolean,
    val isWildCard: Boolean,
    val isLimitless: Boolean,
    val playerInOut: List<PlayerInOut>,
    val matchDayLabel:String,
    val wildCardLabel:String,
    val limitlessLabel:String,
    val freeAndUnlimitedLabel:String,
    val deductedLabel:String,
    val ptsLabel:String,
    val noTransferMadeLabel:String,
    val didNotPlayer:Boolean=false
) {
    /**
     * True when either booster flag is set; isUnlimited is not counted here.
     */
    fun isBooster() = isWildCard || isLimitless
}
