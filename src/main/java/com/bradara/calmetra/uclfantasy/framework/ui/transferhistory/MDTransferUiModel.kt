/*
 * Holds one matchday's transfer record: the counts, the booster flags, the player swaps and
 * ready-made label strings. didNotPlayer defaults to false when it is not passed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

data class MDTransferUiModel (
        val matchDay:Int,
        val deducted:Int,
        val deductedPtsPt:String,
        val transferMade:Int,
        val isUnlimited:Boolean,
        val isWildCard:Boolean,
        val isLimitless:Boolean,
        val playerInOut :List<PlayerInOut> ,
        val matchDayLabel:String,
        val wildCardLabel:String,
        val limitlessLabel:String,
        val freeAndUnlimitedLabel:String,
        val deductedLabel:String,
        val ptsLabel:String,
        val noTransferMadeLabel:String,
        val didNotPlayer:Boolean = false

    ){
    /**
     * This is true when either the wild card or the limitless flag is set, and isUnlimited has no
     * effect on it.
     */
    fun isBooster() = isWildCard || isLimitless
    }
