/*
 * Holds a player's id, context list and team, which are all required, plus three optional
 * string-to-string maps.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Player(
    val id: String,
    val context: List<Context>,
    val team: Team,
    val shortNames: Map<String, String>?,
    val names: Map<String, String>?,
    val fieldPositionDisplayName: Map<String, String>?,
)
