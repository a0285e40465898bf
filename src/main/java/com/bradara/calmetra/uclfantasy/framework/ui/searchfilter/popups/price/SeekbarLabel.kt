/*
 * Pairs a label string with an integer width for a seekbar.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price

data class SeekbarLabel(
    val width : Int,
    val label : String
)
