package com.bradara.feature.common.datamodels

import androidx.annotation.DrawableRes
import com.bradara.euro2016.R

/**
 * How a team's rank moved since the last ranking, with the icon that shows it.
 */
enum class RankTrend(@DrawableRes val icon: Int) {
    UP(R.drawable.ic_rank_trend_up),
    DOWN(R.drawable.ic_rank_trend_down),
    STABLE(R.drawable.ic_rank_trend_stable)
}
