/*
 * Pairs display text with the color resource used to draw it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price

import androidx.annotation.ColorRes

data class UpToText(
    @ColorRes val textColor : Int,
    val text : String
)
