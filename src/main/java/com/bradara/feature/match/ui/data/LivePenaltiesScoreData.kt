package com.bradara.feature.match.ui.data

/** The penalties scored so far in a running shoot-out. */
data class LivePenaltiesScoreData(
    val homeScore: Int,
    val awayScore: Int,
) : BasePenaltiesScoreData()
