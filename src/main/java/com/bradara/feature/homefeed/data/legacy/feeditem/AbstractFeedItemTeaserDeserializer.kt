/*
 * Moshi adapter that reads one raw feed item object into a FeedItemTeaser; toJson writes nothing.
 * fromJson converts Moshi's map through org.json into a kotlinx JsonObject. Items whose raw type
 * string is in EidosContentFeedItemDeserializer.contentTypes are built by that object, and all
 * others by the delegate registered for their parsed Type. Subclasses must fill delegatesByType
 * through registerDelegate or registerSimpleDelegate before parsing, because deserializeTeaser
 * only looks up that map. Items in a subCards array take the same two routes and are attached one
 * level deep.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.data.legacy.feeditem.eidos.EidosContentFeedItemDeserializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import java.util.EnumMap

abstract class AbstractFeedItemTeaserDeserializer(
    val environment: Environment,
    val moshi: Moshi
) : JsonAdapter<FeedItemTeaser>() {

    /**
     * Holds one delegate per Type. A type with no entry makes deserializeTeaser return null.
     */
    val delegatesByType = EnumMap<Type, AbstractDeserializerDelegate>(Type::class.java)

    /**
     * Maps every type the delegate declares to that delegate. A later registration for the same
     * type replaces the earlier one.
     */
    fun registerDelegate(deserializer: AbstractDeserializerDelegate) {
        deserializer.supportedTypes.forEach {
            delegatesByType[it] = deserializer
        }
    }

    fun registerSimpleDelegate(clazz: Class<*>, vararg supportedTypes: Type) {
        val deserializer = SimpleDeserializerDelegate(clazz, *supportedTypes)
        registerDelegate(deserializer)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FeedItemTeaser?) {
        // Serialization is not implemented.
    }

    @FromJson
    override fun fromJson(reader: JsonReader): FeedItemTeaser? {
        // A top-level value that is not a JSON object, such as an array or a JSON null, is
        // consumed and yields null.
        val data = reader.readJsonValue() as? Map<*, *> ?: return null
        // The map is re-encoded as text so kotlinx serialization can parse it into a JsonElement
        // tree.
        val json = JSONObject(data).toString()

        return Json.parseToJsonElement(json)?.let { element ->
            val jsonObject = element.jsonObject
            val feedType = EidosContentFeedItemDeserializer.getFeedItemType(jsonObject)

            // For example, an item with type "EIDOS_CONTENT" is built entirely by the eidos path,
            // including its sub-type, and its subCards are never read.
            if (feedType in EidosContentFeedItemDeserializer.contentTypes) {
                return@let EidosContentFeedItemDeserializer.createTeaser(
                    jsonObject,
                    getSubType(jsonObject, moshi),
                    environment,
                    moshi
                )
            } else {
                val type = readType(jsonObject)
                val competitionCode = getCompetitionCode(jsonObject)
                val subType = getSubType(jsonObject, moshi)
                val teaser = deserializeTeaser(jsonObject, type, subType)

                // If subCards is missing, JSON null or not an array, elementsList stays null.
                val nestedTeasers = jsonObject["subCards"] as? JsonArray
                val elementsList: MutableList<FeedItemTeaser>? = nestedTeasers?.let {
                    it.mapNotNullTo(mutableListOf()) { element ->
                        val nestedSubType = getSubType(element.jsonObject, moshi)
                        val nestedElementType = EidosContentFeedItemDeserializer.getFeedItemType(element.jsonObject)
                        val localTeaser = if (nestedElementType in EidosContentFeedItemDeserializer.contentTypes) {
                            EidosContentFeedItemDeserializer.createTeaser(
                                element.jsonObject,
                                nestedSubType,
                                environment,
                                moshi
                            )
                        } else {
                            val nestedType = readType(element.jsonObject)
                            val nestedTeaserCompetitionCode = getCompetitionCode(element.jsonObject)
                            val nestedTeaser =
                                deserializeTeaser(element.jsonObject, nestedType, nestedSubType)

                            // Nested teasers get no sub cards of their own, so nesting stops at
                            // one level.
                            FeedItemTeaser.create(
                                nestedType,
                                nestedTeaser,
                                nestedSubType,
                                nestedTeaserCompetitionCode,
                                null
                            )
                        }
                        // A null result from either branch is dropped by mapNotNullTo.
                        return@mapNotNullTo localTeaser
                    }
                }
                val nestedTeasersList = elementsList?.let { Validator.buildValidList(it) }
                // If the list is empty after Validator.buildValidList, null is passed instead of
                // an empty list.
                return@let FeedItemTeaser.create(
                    type,
                    teaser,
                    subType,
                    competitionCode,
                    nestedTeasersList?.takeIf { it.isNotEmpty() }
                )
            }
        }
    }

    fun deserializeTeaser(
        jsonObject: JsonObject,
        type: Type?,
        subType: SubType?
    ): BaseTeaser? {
        // A null type, for example when there is no "type" key, skips the lookup and yields null.
        type ?: return null
        val element = delegatesByType[type]
        // A missing "teaser" key gives the delegate null, which the default deserialize turns into
        // null without parsing.
        val jsonElement: JsonElement? =
            if (jsonObject.containsKey("teaser")) jsonObject["teaser"] else null

        return element?.deserialize(moshi, jsonElement, type, subType)
    }

    /**
     * Reads the type of the [FeedItemTeaser] directly from the [JsonObject].
     * @param json The given [JsonObject].
     * @return The parsed [Type] of the teaser or `null`.
     */
    fun readType(json: JsonObject): Type? {
        if (!json.containsKey("type")) return null

        // toString on a string JsonPrimitive keeps the quotes, so ARTICLE becomes the JSON text
        // "ARTICLE" with quotes, which the Moshi Type adapter then parses.
        return moshi.adapter(Type::class.java).fromJson(json["type"].toString())
    }

    companion object {
        /**
         * Only a string value counts; a number or a JSON null for competitionCode gives null.
         */
        fun getCompetitionCode(jsonObject: JsonObject): String? =
            if (jsonObject.containsKey("competitionCode") &&
                jsonObject["competitionCode"]?.jsonPrimitive?.isString == true) {
                jsonObject["competitionCode"]?.jsonPrimitive?.content
            } else {
                null
            }

        /**
         * Uses the same quoted-text parse as readType. It lives in the companion so the eidos path
         * can call it without an instance.
         */
        fun getSubType(jsonObject: JsonObject, moshi: Moshi): SubType? =
            if (jsonObject.containsKey("subType")) {
                moshi.adapter(SubType::class.java).fromJson(jsonObject["subType"].toString())
            } else {
                null
            }
    }
}
