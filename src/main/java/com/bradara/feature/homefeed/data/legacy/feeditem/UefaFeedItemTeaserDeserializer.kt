package com.bradara.feature.homefeed.data.legacy.feeditem

import com.squareup.moshi.Moshi
import com.bradara.feature.core.network.misc.Environment

/**
 * The home feed's teaser deserializer: the relevancy module registers its delegates on it.
 */
class UefaFeedItemTeaserDeserializer(
    environment: Environment,
    moshi: Moshi,
) : AbstractFeedItemTeaserDeserializer(environment, moshi)
