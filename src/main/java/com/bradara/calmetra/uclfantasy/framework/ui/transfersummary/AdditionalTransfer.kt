/*
 * Display strings and colour resource for the summary's free and additional transfer figures.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary

import androidx.annotation.ColorRes

data class AdditionalTransfer(
    val freeTransfer: String,
    val additionTransfer: String,
    val additionalTranPts: String,
    @ColorRes val color:Int
)
