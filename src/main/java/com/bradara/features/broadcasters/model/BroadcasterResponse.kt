/*
 * Response body holding one broadcaster collection per match under data.
 */
package com.bradara.features.broadcasters.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcasterResponse(
	val data: List<MatchBroadcasterCollection>
)
