package com.bradara.feature.standings.data.model

import com.bradara.feature.common.api.competition.models.CompetitionRankTrend

/** A team's move in a standings table since the last update: the competition rank trend. */
typealias StandingsRankTrend = CompetitionRankTrend
