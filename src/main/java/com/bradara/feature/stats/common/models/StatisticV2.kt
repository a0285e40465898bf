/*
 * A parcelable statistic with a required name and value, an optional unit and an optional
 * per-match average.
 */
package com.bradara.feature.stats.common.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StatisticV2(
    val name: String,
    val value: String,
    val unit: String? = null,
    val averagePerMatch: AveragePerMatch?
) : Parcelable
