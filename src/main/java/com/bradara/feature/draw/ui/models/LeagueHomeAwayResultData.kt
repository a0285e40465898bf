package com.bradara.feature.draw.ui.models

/**
 * Pairs are split into favourite, following and other lists, all mutable ArrayLists.
 */
data class LeagueHomeAwayResultData(
    val favouriteData: ArrayList<KnockoutPairUiData>,
    val followingData: ArrayList<KnockoutPairUiData>,
    val otherData: ArrayList<KnockoutPairUiData>,
) : DrawResultData()
