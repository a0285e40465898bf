package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed

import com.google.gson.annotations.SerializedName

/**
 * A translations feed: the texts by key.
 */
data class TranslationResponse(
    @SerializedName("translation")
    val translation: Map<String, String>?
)
