package com.bradara.feature.match.ui.data

/** A score area that shows both teams' goals. */
abstract class BaseScoreData(
    open val homeTeamScore: Int,
    open val awayTeamScore: Int,
) : GenericMatchUnitScoreData()
