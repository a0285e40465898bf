/*
 * Maps any item routed to it to a new SpectatorNotOptedInTeaser. Both parseTeaser and deserialize
 * ignore moshi, the JSON, the type and the subtype.
 */
package com.bradara.feature.homefeed.data.legacy.deserializer

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.feeditem.AbstractDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.teasers.SpectatorNotOptedInTeaser

import kotlinx.serialization.json.JsonElement

class SpectatorNotOptedInDeserializerDelegate(vararg teaserType: FeedItemTeaser.Type) :
    AbstractDeserializerDelegate(*teaserType) {
    override fun parseTeaser(
        moshi: Moshi,
        teaserJson: JsonElement,
        type: FeedItemTeaser.Type,
    ): BaseTeaser? {
        return SpectatorNotOptedInTeaser()
    }

    override fun deserialize(
        moshi: Moshi,
        itemJson: JsonElement?,
        type: FeedItemTeaser.Type,
        subType: FeedItemTeaser.SubType?,
    ): BaseTeaser? {
        // Returns a teaser even when itemJson is null, so a spectator item is never dropped for
        // lack of content.
        return SpectatorNotOptedInTeaser()
    }
}
