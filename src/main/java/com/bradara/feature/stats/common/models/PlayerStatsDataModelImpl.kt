/*
 * Converts a raw PlayerStatistic into a parcelable model that holds the team, the player and a
 * filtered, localized list of statistics. The companion builder maps the team and the player
 * through their own factories. It then walks each raw stat and drops any whose type string matches
 * no Type constant. Each stat it keeps is paired with a display name and three optional averages
 * parsed from strings. Goal counts with whole values get a plural resource name, and every other
 * stat uses its translated name.
 */
package com.bradara.feature.stats.common.models

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.bradara.euro2016.R
import com.bradara.android.core.component.data.statistics.PlayerStatisticDataModelImpl
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.utils.capitalizeFirstLetter
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class PlayerStatsDataModelImpl(val team: @RawValue TeamDataModel?,
                                    override val player: @RawValue IPlayerDataModel?,
                                    val playerId: String,
                                    override val statistics: List<PlayerStatisticDataModelImpl>?): PlayerStatsDataModel,
  Parcelable {

  companion object {

    /**
     * Build a PlayerStatsDataModelImpl from a PlayerStatistic
     */
    fun fromPlayerStatistic(
      resources: Resources,
      playerStatistic: PlayerStatistic
    ): PlayerStatsDataModelImpl {
      val team = TeamDataModelImpl.fromTeam(playerStatistic.team)
      val player = PlayerDataModel.fromPlayer(playerStatistic.player)
      val statistics = mutableListOf<PlayerStatisticDataModelImpl>()
      with(playerStatistic) {
        for (stat in this.statistics) {
          // Type.valueOf throws IllegalArgumentException for a name with no matching constant;
          // turning that into null skips the stat instead of aborting the whole conversion.
          val statType = try {
            Type.valueOf(stat.type)
          } catch (e: IllegalArgumentException) {
            null
          }
          statType?.let { type ->
            val value = stat.value
            // Example: a goals value of 2.0 has rem(1) == 0.0, so the plural resource is chosen
            // with quantity 2; a goals value of 2.5 falls through to the translated name.
            val localizedName = if (type == Type.goals && value.rem(1) == 0.0f) {
              resources.getQuantityString(R.plurals.core_lib_goals_number, value.toInt())
                .capitalizeFirstLetter()
            } else {
              // orEmpty makes the name an empty string when no localized text comes back.
              LanguageHelper.getLocalized(
                stat.translations?.name?.let { Validator.buildValidEnumMap(it, Language::class.java) }
              ).orEmpty()
            }
            val seasonAverage = stat.seasonAverage?.value?.toDoubleOrNull()
            val averagePerMatch = stat.averagePerMatch?.player?.toDoubleOrNull()
            val averagePerMatchForSamePosition =
              stat.averagePerMatch?.playersSamePosition?.toDoubleOrNull()
            statistics.add(
              PlayerStatisticDataModelImpl(
                type, value, localizedName, seasonAverage, averagePerMatch,
                averagePerMatchForSamePosition
              )
            )
          }
        }
      }
      // The statistics list passed here is never null, though it is empty when no stat type was
      // recognised.
      return PlayerStatsDataModelImpl(team, player, playerStatistic.playerId, statistics)
    }
  }

}
