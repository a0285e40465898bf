/*
 * Shared shape of one statistic: type, raw value, label, formatted text and per-match average.
 */
package com.bradara.android.core.component.data.statistics

import com.bradara.feature.stats.common.models.Type

interface StatisticDataModel {
    val type: Type
    val value: Float
    val displayName: String
    val formattedValue: String
    val averagePerMatch: Double?
}
