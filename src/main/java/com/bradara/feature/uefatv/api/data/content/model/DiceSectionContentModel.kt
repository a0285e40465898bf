/*
 * Groups a content section's heroes and buckets, with optional paging information, for Moshi
 * deserialization.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceSectionContentModel(
    val heroes: List<DiceHeroModel>,
    val buckets: List<DiceBucketModel>,
    val paging: DicePagingModel?
)
