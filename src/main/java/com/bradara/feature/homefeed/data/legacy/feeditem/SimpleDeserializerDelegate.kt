/*
 * Generic delegate that parses the teaser JSON with the Moshi adapter for one given class, for
 * every type passed to its constructor.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import kotlinx.serialization.json.JsonElement

class SimpleDeserializerDelegate(
    val clazz: Class<*>,
    vararg supportedTypes: Type
) : AbstractDeserializerDelegate(*supportedTypes) {

    override fun parseTeaser(moshi: Moshi, teaserJson: JsonElement, type: Type): BaseTeaser? {
        val adapter = moshi.adapter(clazz)

        // Any parse failure is printed and turned into null. A parsed value that is not a
        // BaseTeaser also becomes null.
        return runCatching {
           adapter.fromJson(teaserJson.toString()) as? BaseTeaser
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }

}
