package com.bradara.feature.draw.ui.models

import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseDrawLeagueResultCardData

/**
 * Cards are split into favourite, following and other lists, all mutable ArrayLists.
 */
data class LeagueHomeAwayResultData(
    val favouriteData: ArrayList<BaseDrawLeagueResultCardData>,
    val followingData: ArrayList<BaseDrawLeagueResultCardData>,
    val otherData: ArrayList<BaseDrawLeagueResultCardData>,
) : DrawResultData()
