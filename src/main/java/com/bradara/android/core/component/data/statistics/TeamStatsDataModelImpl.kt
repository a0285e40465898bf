/*
 * Parcelable holder pairing an optional team with its statistic entries.
 */
package com.bradara.android.core.component.data.statistics

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.stats.common.models.TeamStatisticDataModel
import com.bradara.feature.stats.common.models.TeamStatsDataModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
internal data class TeamStatsDataModelImpl(
    val team: @RawValue TeamDataModel?, override val statistics: ArrayList<@RawValue TeamStatisticDataModel>
) : Parcelable, TeamStatsDataModel
