/*
 * Describes one statistic definition with its translations; Moshi generates its JSON adapter,
 * Parcelize generates its Parcelable code, and unit may be absent.
 */
package com.bradara.feature.stats.common.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TranslationDefinitionsModel(
    val actors: List<String>,
    val aggregationType: String,
    val description: String,
    val group: String,
    val name: String,
    val translations: StatisticTranslationData,
    val unit: String? = null
) : Parcelable
