/*
 * Converts a team's raw match statistics into display entries, each holding a localized name, a
 * numeric value and a known stat type. It then wraps the entries together with the team id.
 */
package com.bradara.android.core.component.statistics

import com.bradara.android.core.component.ui.statistics.MatchStatsType
import com.bradara.android.core.component.ui.statistics.StatisticsTeamDataModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.features.stats.match.model.MatchStatsTeamModel

@ConsistentCopyVisibility
data class StatisticsTeamDataModelImpl internal constructor(
    val teamId: String,
    val listOfStats: ArrayList<StatisticsTeamEntryImpl>
) : StatisticsTeamDataModel {
  companion object {
    fun fromStatsModel(
        teamId: String,
        model: MatchStatsTeamModel?
    ): StatisticsTeamDataModelImpl? {
      return ArrayList<StatisticsTeamEntryImpl>().apply {
        model?.statistics?.forEach { stat ->
          val localizedName = LanguageHelper.getLocalized(Validator.buildValidEnumMap(stat.translations?.name,Language::class.java));
          // A value that does not parse as a float becomes null, and fromRawData then drops that
          // stat. For example, "12" gives 12.0, while "n/a" is skipped.
          val value = stat.value.toFloatOrNull()
          // Matches the raw type to an enum constant by name, ignoring case. A type that is not
          // recognised gives null and is dropped.
          val type = MatchStatsType.entries.find { type ->
            type.name.equals(stat.type, ignoreCase = true)
          }
          StatisticsTeamEntryImpl.fromRawData(
              rawDisplayName = localizedName,
              rawValue = value,
              rawType = type
          )?.also(::add)
        }
      }.takeIf(List<*>::isNotEmpty)?.let {
        StatisticsTeamDataModelImpl(
            listOfStats = it,
            teamId = teamId
        )
      }
    }
  }
}
