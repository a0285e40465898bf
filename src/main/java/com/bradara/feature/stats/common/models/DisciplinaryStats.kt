package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes

data class DisciplinaryStats(
    @StringRes val groupNameResId: Int,
    val cardsStats: ArrayList<StatisticComparableModel>,
    val foulsStats: ArrayList<StatisticComparableModel>,
)
