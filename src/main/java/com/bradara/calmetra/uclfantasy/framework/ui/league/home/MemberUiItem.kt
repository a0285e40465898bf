/*
 * Holds one league member's row for display, with rank and points already formatted as strings;
 * totPts and trend may be null, and isTopPerformer defaults to false.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum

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
    val isTopPerformer: Boolean = false,
)
