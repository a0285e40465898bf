package com.bradara.features.broadcasters.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchBroadcasterCollection(
	val broadcasters: List<MatchBroadcaster>, val matchId: String
)
