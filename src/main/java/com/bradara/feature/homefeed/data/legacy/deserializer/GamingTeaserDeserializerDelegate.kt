/*
 * Handles gaming teaser items using only the type and subtype; it never reads the JSON content.
 * parseTeaser always returns null, so deserialize is the only path that produces a teaser, and
 * that teaser is always an empty GameCardTeaser.
 */
package com.bradara.feature.homefeed.data.legacy.deserializer

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.feeditem.AbstractDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.teasers.GameCardTeaser

import kotlinx.serialization.json.JsonElement

class GamingTeaserDeserializerDelegate(vararg teaserTypes: FeedItemTeaser.Type) :
    AbstractDeserializerDelegate(*teaserTypes) {
    override fun parseTeaser(
        moshi: Moshi,
        teaserJson: JsonElement,
        type: FeedItemTeaser.Type
    ): BaseTeaser? {
        return null
    }

    override fun deserialize(
        moshi: Moshi,
        itemJson: JsonElement?,
        type: FeedItemTeaser.Type,
        subType: FeedItemTeaser.SubType?,
    ): BaseTeaser? {
        // For example, GAMING with POTW_HOME_CARD gives a GameCardTeaser, while GAMING with
        // another subtype or no subtype gives null and the item is dropped. GAMING_RAIL gives a
        // card whatever the subtype. Any other type gives null, even if it is registered with this
        // delegate.
        return when (type) {
            FeedItemTeaser.Type.GAMING ->
                when (subType) {
                    FeedItemTeaser.SubType.GOT_HOME_CARD,
                    FeedItemTeaser.SubType.POTW_HOME_CARD,
                    FeedItemTeaser.SubType.TOT_HOME_CARD, -> GameCardTeaser()

                    // just omit
                    else -> null
                }

            FeedItemTeaser.Type.GAMING_RAIL -> GameCardTeaser()
            else -> null
        }
    }
}
