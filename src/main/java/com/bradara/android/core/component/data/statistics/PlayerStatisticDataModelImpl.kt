/*
 * Parcelable player statistic that backs both the local statistic interface and the stats
 * feature's formatted model from a single set of values.
 */
package com.bradara.android.core.component.data.statistics

import android.os.Parcelable

import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.common.models.PlayerStatisticDataModel as FormattedPlayerStatisticDataModel

import kotlinx.parcelize.Parcelize

@Parcelize
class PlayerStatisticDataModelImpl(
    override val type: Type,
    override val value: Float,
    override val displayName: String,
    val seasonAverage: Double?,
    override val averagePerMatch: Double?,
    val averagePerMatchTotal: Double?,
) : PlayerStatisticDataModel, FormattedPlayerStatisticDataModel, Parcelable {
    /** The per-match average, which the stats screens read as the numeric value. */
    override val numericValue: Double?
        get() = averagePerMatch

    /**
     * Recomputed through formatValue() on every read, with nothing cached.
     */
    override val formattedValue: String
        get() = formatValue()
}
