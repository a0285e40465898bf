/*
 * Base for per-type teaser parsers: a subclass names the feed item types it handles, which a
 * registry reads from supportedTypes, and implements parseTeaser. deserialize is the entry point
 * the registry calls.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import kotlinx.serialization.json.JsonElement

abstract class AbstractDeserializerDelegate(
    vararg supportedTypes: FeedItemTeaser.Type
) {
    val supportedTypes: List<FeedItemTeaser.Type>

    init {
        this.supportedTypes = listOf(*supportedTypes)
    }

    abstract fun parseTeaser(moshi: Moshi, jsonElement: JsonElement, type: Type): BaseTeaser?

    open fun deserialize(
        moshi: Moshi,
        jsonElement: JsonElement?,
        type: Type,
        subType: SubType?
    ): BaseTeaser? {
        // A null element returns null without calling parseTeaser. subType is unused here, but
        // overrides may read it.
        return jsonElement?.let { parseTeaser(moshi, it, type) }
    }
}
