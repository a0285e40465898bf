package com.torsano.domain.ads.entities

import androidx.annotation.Keep

/**
 * Ids of the custom native templates used for stories ads and for clips ads.
 */
@Keep
data class StorytellerCustomNativeTemplateIds(
    val stories: String,
    val clips: String
)
