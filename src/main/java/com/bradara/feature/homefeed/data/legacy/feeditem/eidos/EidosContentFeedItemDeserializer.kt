/*
 * Builds FeedItemTeasers for raw feed items whose type string is "EIDOS_CONTENT", turning the
 * nested teaser into content teaser models. createTeaser parses the teaser with Moshi as an
 * EidosContentFeedItem, maps its mediaType to a Type, and picks the teaser class from that Type
 * and the caller's sub-type. getFeedItemType reads the raw routing string that
 * AbstractFeedItemTeaserDeserializer checks against contentTypes before calling in.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem.eidos

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.data.legacy.feeditem.AbstractFeedItemTeaserDeserializer
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.PodcastTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.EidosContentFeedItem
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Deserialization for eidos content for use in [AbstractFeedItemTeaserDeserializer].
 */
internal object EidosContentFeedItemDeserializer {

    /**
     * The supported raw API content types.
     */
    val contentTypes: List<String> = listOf("EIDOS_CONTENT")

    /**
     * Creates a [FeedItemTeaser] for the given [jsonObject].
     */
    fun createTeaser(
        jsonObject: JsonObject,
        subType: SubType?,
        environment: Environment,
        moshi: Moshi
    ): FeedItemTeaser? {
        val feedItemType = getFeedItemType(jsonObject)
        // Both stay null unless every check below passes. FeedItemTeaser.create is still called
        // with them and the competition code in that case.
        var teaserType: Type? = null
        var teaser: BaseTeaser? = null

        if (feedItemType != null && jsonObject.containsKey("teaser")) {
            val jsonElement: JsonElement? = jsonObject["teaser"]
            // Deserialize teaser.
            if (jsonElement != null && feedItemType == "EIDOS_CONTENT") {
                val eidosContentFeedItem =
                    moshi.adapter(EidosContentFeedItem::class.java)
                        .fromJson(jsonElement.toString())
                val mediaType = Type.fromString(eidosContentFeedItem?.mediaType)

                (eidosContentFeedItem to mediaType)
                    .takeIf { it.first?.let { item -> Validator.isValid(item) } == true && it.second != null }
                    ?.run {
                        // This when returns a pair of the Type and its teaser. An unlisted Type
                        // yields null and leaves both variables null.
                        when (second) {
                            Type.ARTICLE -> {
                                val deserializedTeaser =
                                    if (SubType.Podcasts === subType) {
                                        PodcastTeaser().also {
                                            ContentTeaser.applyFeedItem(it, first!!, environment)
                                        }
                                    } else {
                                        ContentTeaser().also {
                                            ContentTeaser.applyFeedItem(it, first!!, environment)
                                        }
                                    }
                                second to deserializedTeaser
                            }

                            // Videos and promos share the plain ContentTeaser model.
                            Type.VIDEO, Type.PROMO -> {
                                val deserializedTeaser = ContentTeaser().also {
                                    ContentTeaser.applyFeedItem(
                                        it,
                                        first!!,
                                        environment
                                    )
                                }
                                second to deserializedTeaser
                            }

                            // Galleries are filled by the same applyFeedItem call, but into a
                            // PhotoGalleryTeaser instance.
                            Type.GALLERY -> {
                                val deserializedTeaser = PhotoGalleryTeaser().also {
                                    ContentTeaser.applyFeedItem(
                                        it,
                                        first!!,
                                        environment
                                    )
                                }
                                second to deserializedTeaser
                            }

                            else -> null
                        }
                    }?.run {
                        // The result pair is unpacked into the variables that are passed to create
                        // below.
                        teaserType = this.first
                        teaser = this.second
                    }
            }
        }

        // The competition code is read from the outer item, not from the teaser object.
        val competitionCode = AbstractFeedItemTeaserDeserializer.getCompetitionCode(jsonObject)

        // This path passes null for the nested list, so eidos items carry no sub cards.
        return FeedItemTeaser.create(
            teaserType,
            teaser,
            subType,
            competitionCode,
            null
        )
    }

    /**
     * Only a string value counts. For example, {"type":"EIDOS_CONTENT"} gives EIDOS_CONTENT, while
     * a missing key, a number or a JSON null gives null.
     */
    fun getFeedItemType(jsonObject: JsonObject): String? =
        if (jsonObject.containsKey("type") &&
            jsonObject["type"]?.jsonPrimitive?.isString == true) {
            jsonObject["type"]?.jsonPrimitive?.content
        } else {
            null
        }
}
