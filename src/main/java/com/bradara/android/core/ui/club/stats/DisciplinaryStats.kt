/*
 * Groups disciplinary statistics under a string resource id as separate card and foul lists.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.android.core.component.data.statistics.StatisticDataModel

data class DisciplinaryStats(
        val groupNameResId: Int,
        val cardsStats: List<StatisticDataModel>,
        val foulsStats: List<StatisticDataModel>
)
