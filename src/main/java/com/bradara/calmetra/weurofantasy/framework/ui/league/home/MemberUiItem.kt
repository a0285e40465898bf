/*
 * Holds one league member's display row, with rank and points as ready-made strings and flags for
 * the current user and disabled rows.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum

/**
 * Only trend and totPts may be null; isTopPerformer is false unless the caller sets it.
 */
data class MemberUiItem(
    val guid: String,
    val rank: String,
    val trend: TrendEnum?,
    val userName: String,
    val teamName: String,
    val mdPts: String,
    val totPts: String?,
    val isSelf: Boolean,
    val isDisabled: Boolean,
    val isTopPerformer: Boolean = false
)
