package com.bradara.android.core.component.data.statistics

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.stats.common.models.TeamStatisticDataModel
import com.bradara.feature.stats.common.models.TeamStatsDataModel
import kotlinx.parcelize.Parcelize

/**
 * team may be null and is not on TeamStatsDataModel; only statistics is overridden.
 */
@Parcelize
internal data class TeamStatsDataModelImpl(
    val team: TeamDataModel?, override val statistics: ArrayList<TeamStatisticDataModel>
) : Parcelable, TeamStatsDataModel
