/*
 * Three required integers for an episode, serialized through Moshi.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceEpisodeInformationModel(
    val episodeNumber: Int,
    val seasonNumber: Int,
    val season: Int,
)
