package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed

import com.google.gson.annotations.SerializedName

/**
 * The compositions feed: the formations that the game allows, keyed by their id.
 */
data class CompositionResponse(
    @SerializedName("composition")
    val composition: Map<String, CompositionEntity>?
)
