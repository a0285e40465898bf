package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType
import com.bradara.feature.uefatv.api.data.content.enums.DiceWatchStatus

/**
 * id, type, title and accessLevel are required, so a missing or null value fails parsing; every
 * other field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class DiceBucketContentModel(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: DiceContentType,
    @Json(name = "title") val title: String,

    @Json(name = "description") val description: String?,

    @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Json(name = "coverUrl") val coverUrl: String?,
    @Json(name = "smallCoverUrl") val smallCoverUrl: String?,
    @Json(name = "titleUrl") val titleUrl: String?,
    @Json(name = "posterUrl") val posterUrl: String?,
    @Json(name = "sectionName") val sectionName: String?,

    @Json(name = "duration") val duration: Long?,
    @Json(name = "sectionId") val sectionId: Int?,
    @Json(name = "vodCount") val vodCount: Int?,
    @Json(name = "accessLevel") val accessLevel: DiceAccessLevel,
    @Json(name = "displayableTags") val displayableTags: List<String>?,
    @Json(name = "watchStatus") val watchStatus: DiceWatchStatus?
)
