/*
 * Pairs the home and away team statistics for one match. The constructor and copy are internal, so
 * instances are created only inside the module.
 */
package com.bradara.android.core.component.statistics

import com.bradara.android.core.component.ui.statistics.StatisticsMatchDataModel

@ConsistentCopyVisibility
data class StatisticsMatchDataModelImpl internal constructor(
    val homeTeamStats: StatisticsTeamDataModelImpl,
    val awayTeamStats: StatisticsTeamDataModelImpl
) : StatisticsMatchDataModel {
  companion object
}
