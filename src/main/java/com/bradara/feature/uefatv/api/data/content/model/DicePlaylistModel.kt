/*
 * Describes a playlist with a required id, title, vods list and paging object, plus optional text,
 * image, height and sub-event fields.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DicePlaylistModel(
    val id: Int,
    val title: String,
    val description: String?,
    val coverUrl: String?,
    val smallCoverUrl: String?,
    val maxHeight: Int?,
    val longDescription: String?,
    val vods: List<DiceVodModel>,
    val subEvents: List<DiceEventModel>?,
    val paging: DicePagingModel
)
