/*
 * Tooltip margins on four sides, each defaulting to 0.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

data class TooltipMargin(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
