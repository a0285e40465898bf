package com.bradara.android.core.component.data.statistics

import android.os.Parcelable

import com.bradara.feature.stats.common.models.Type
import com.bradara.calmetra.bracket.core.db.HashUtil

import kotlinx.parcelize.Parcelize

@Parcelize
class PlayerStatisticDataModelImpl(
    override val type: Type,
    override val value: Float,
    override val displayName: String,
    val seasonAverage: Double?,
    override val averagePerMatch: Double?,
    val averagePerMatchTotal: Double?,
) : PlayerStatisticDataModel, Parcelable {
    /**
     * The value is computed on every access rather than stored, so it is not parcelled and always
     * reflects the current fields.
     */
    override val formattedValue: String
        get() = HashUtil.formattedValue(this)
}
