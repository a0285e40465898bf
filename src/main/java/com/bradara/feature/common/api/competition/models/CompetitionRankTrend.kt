package com.bradara.feature.common.api.competition.models

import com.bradara.feature.common.datamodels.RankTrend

/**
 * A rank's trend as the coefficients API gives it.
 */
enum class CompetitionRankTrend {
    UP,
    DOWN,
    STABLE;

    fun toRankTrend(): RankTrend = when (this) {
        UP -> RankTrend.UP
        DOWN -> RankTrend.DOWN
        STABLE -> RankTrend.STABLE
    }
}
