package com.bradara.calmetra.uclfantasy.framework.ui.common

/** Inner padding of a tooltip balloon in dp, per side; an omitted side adds none. */
data class TooltipPadding(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
