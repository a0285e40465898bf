/*
 * Pairs the player transferred out with the player transferred in at the same index; either side
 * may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerAndPosition

data class TransInOutPlayer(
    val index: Int,
    val transOut: PlayerAndPosition?,
    val transIn: PlayerAndPosition?,
    val isFocused: Boolean = false,
)
