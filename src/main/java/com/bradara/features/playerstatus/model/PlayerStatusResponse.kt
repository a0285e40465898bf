/*
 * Top-level response body: the list of player status entries.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerStatusResponse(
    val players: List<PlayerStatusModel>,
)
