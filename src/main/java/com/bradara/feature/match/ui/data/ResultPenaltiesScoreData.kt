package com.bradara.feature.match.ui.data

/** The final penalty shoot-out score of a finished match. */
data class ResultPenaltiesScoreData(
    val homeScore: Int,
    val awayScore: Int,
) : BasePenaltiesScoreData()
