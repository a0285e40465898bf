/*
 * Immutable scroll snapshot: index, offset and scrolled flag, defaulting to zero and false.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

data class MdByMdChartScrollState(
    val index: Int = 0,
    val offset: Int = 0,
    val isScrolled: Boolean = false
)
