/*
 * Holds one programme entry with its start and end text, genre, names, thumbnail, vod id, duration
 * and content rating, none of them nullable.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceProgrammeModel(
    val startDate: String,
    val endDate: String,
    val genre: String,
    val programme: String,
    val episode: String,
    val description: String,
    val thumbnailUrl: String,
    val vodId: Int,
    val duration: Int,
    val contentRating: DiceContentRatingModel
)
