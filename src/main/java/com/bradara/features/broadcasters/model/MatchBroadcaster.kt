package com.bradara.features.broadcasters.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchBroadcaster(
	val name: String,
	val url: String
)
