/*
 * Parcelable implementation of the team statistic model, carrying a stat's type, value and display
 * name plus optional season and match averages.
 */
package com.bradara.android.core.component.data.statistics

import android.os.Parcelable
import com.bradara.feature.stats.common.models.TeamStatisticDataModel
import com.bradara.feature.stats.common.models.Type
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TeamStatisticDataModelImpl(
    override val type: Type,
    override val value: Float,
    override val displayName: String,
    val seasonAvgValue: Double?,
    override val matchAvgValue: Double?,
) : Parcelable, TeamStatisticDataModel
