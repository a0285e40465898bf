/*
 * Holds one validated statistic row. fromRawData returns null unless the name is non-empty and
 * both the value and the type are present.
 */
package com.bradara.android.core.component.statistics

import com.bradara.android.core.component.ui.statistics.MatchStatsType
import com.bradara.android.core.component.ui.statistics.StatisticsTeamEntry

data class StatisticsTeamEntryImpl(
    override val typeDisplayName: String,
    override val value: Float,
    override val type: MatchStatsType
) : StatisticsTeamEntry {
  companion object {
    fun fromRawData(
        rawDisplayName: String?,
        rawValue: Float?,
        rawType: MatchStatsType?
    ): StatisticsTeamEntryImpl? {
      // All three checks must pass. They also smart-cast the nullable arguments to the non-null
      // fields used below.
      return if (!rawDisplayName.isNullOrEmpty() && rawValue != null && rawType != null) {
        StatisticsTeamEntryImpl(
            typeDisplayName = rawDisplayName,
            value = rawValue,
            type = rawType
        )
      } else {
        null
      }
    }
  }
}
