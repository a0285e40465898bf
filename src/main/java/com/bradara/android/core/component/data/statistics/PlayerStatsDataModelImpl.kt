/*
 * Builds the parcelable statistics for one player from the API's PlayerStatistic. Each raw
 * statistic becomes a PlayerStatisticDataModelImpl, while team and player go through their own
 * factory methods. Fields marked @RawValue are written with Parcel.writeValue, so their runtime
 * classes must be types that Parcel can write.
 */
package com.bradara.android.core.component.data.statistics

import android.os.Parcelable

import com.bradara.android.core.api.compstats.model.PlayerStatistic
import com.bradara.android.core.component.data.PlayerDataModel
import com.bradara.android.core.component.data.PlayerDataModelImpl
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.stats.common.models.Type

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class PlayerStatsDataModelImpl(
    val team: @RawValue TeamDataModel?,
    override val player: @RawValue PlayerDataModel?,
    val playerId: String,
    override val statistics: List<@RawValue PlayerStatisticDataModel>?,
) : PlayerStatsDataModel, Parcelable {
    companion object {

        fun fromPlayerStatistic(playerStatistic: PlayerStatistic): PlayerStatsDataModelImpl {
            // Statistics with an unknown type are skipped
            val stats = playerStatistic.statistics.mapNotNull { model ->
                Type.fromString(model.type)?.let { type ->
                    PlayerStatisticDataModelImpl(
                        type,
                        model.value,
                        model.translations?.name?.let { Validator.buildValidEnumMap(it, Language::class.java) }
                            .getLocalized(),
                        model.seasonAverage?.value?.toDoubleOrNull(),
                        model.averagePerMatch?.player?.toDoubleOrNull(),
                        model.averagePerMatch?.playersSamePosition?.toDoubleOrNull(),
                    )
                }
            }
            // statistics is never null from this factory; it is empty when no entry has a known
            // type.
            return PlayerStatsDataModelImpl(
                team = TeamDataModelImpl.fromTeam(playerStatistic.team, null, null),
                player = PlayerDataModelImpl.fromPlayer(playerStatistic.player),
                playerId = playerStatistic.playerId,
                statistics = stats,
            )
        }
    }
}
