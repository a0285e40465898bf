package com.bradara.feature.stats.common.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; name maps keys to strings.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StatisticTranslationData(
    val name: Map<String, String>
) : Parcelable
