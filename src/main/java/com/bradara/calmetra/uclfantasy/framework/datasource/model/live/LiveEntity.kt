package com.bradara.calmetra.uclfantasy.framework.datasource.model.live

import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.google.gson.annotations.SerializedName

/**
 * The live feed: the next deadline, the fixture being played and its scoring, which the feed
 * leaves untyped.
 */
data class LiveEntity(
    @SerializedName("deadline")
    val deadline: String?,
    @SerializedName("fixture")
    val fixture: FixtureEntity?,
    @SerializedName("scoring")
    val scoring: Any?
)
