package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The home cards of the config feed: the card lists and the scenario codes, each keyed by name.
 */
data class HomeCardsEntity(
    @SerializedName("cardList")
    val cardList: Map<String, List<String>>?,
    @SerializedName("scenarioCode")
    val scenarioCode: Map<String, String>?
)
