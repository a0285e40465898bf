/*
 * Converts between JSON objects and DiceEventModel, reading keys in any order and writing them in
 * one fixed order. The constructor gets one delegate adapter per value type from the supplied
 * Moshi. fromJson and toJson send each field through the delegate for its type, so several fields
 * share the string, integer and list delegates. fromJson gathers each field into a local and
 * builds the model only after the closing brace. It requires type and leaves every other field
 * null when it is absent. toJson mirrors this and always writes all nineteen keys.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType
import com.bradara.feature.uefatv.api.data.content.enums.DiceWatchStatus

class DiceEventModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceEventModel>() {
    /**
     * Key names in the order selectName indexes them. Each name's position must match its numbered
     * branch in fromJson, so inserting or reordering a name here shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
        "accessLevel", "availablePurchases", "title", "description", "thumbnailUrl",
        "duration", "favourite", "contentDownload", "watchContext", "offlinePlaybackLanguages",
        "externalAssetId", "maxHeight", "thumbnailsPreview", "longDescription", "categories",
        "watchStatus", "computedReleases")

    /**
     * Shared by id, duration and maxHeight; the boxed Integer class lets null be a valid result.
     * The last argument only names the field in Moshi's error if no adapter is found.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    /**
     * Declared non-null because type is the one required field; if this adapter returns null for a
     * JSON null, fromJson turns that into an error.
     */
    private val contentTypeAdapter: JsonAdapter<DiceContentType> =
        moshi.adapter(DiceContentType::class.java, emptySet(), "type")

    private val accessLevelAdapter: JsonAdapter<DiceAccessLevel?> =
        moshi.adapter(DiceAccessLevel::class.java, emptySet(), "accessLevel")

    /**
     * One List<String> adapter serves availablePurchases, watchContext, offlinePlaybackLanguages,
     * categories and computedReleases.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "availablePurchases")

    /**
     * Shared by title, description, thumbnailUrl, externalAssetId, thumbnailsPreview and
     * longDescription.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "favourite")

    private val contentDownloadAdapter: JsonAdapter<DiceContentDownloadModel?> =
        moshi.adapter(DiceContentDownloadModel::class.java, emptySet(), "contentDownload")

    private val watchStatusAdapter: JsonAdapter<DiceWatchStatus?> =
        moshi.adapter(DiceWatchStatus::class.java, emptySet(), "watchStatus")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): DiceEventModel? {
        // Every field starts as null, so a key missing from the JSON leaves its value null; only
        // type is checked after the loop.
        var id: Int? = null
        var type: DiceContentType? = null
        var accessLevel: DiceAccessLevel? = null
        var availablePurchases: List<String>? = null
        var title: String? = null
        var description: String? = null
        var thumbnailUrl: String? = null
        var duration: Int? = null
        var favourite: Boolean? = null
        var contentDownload: DiceContentDownloadModel? = null
        var watchContext: List<String>? = null
        var offlinePlaybackLanguages: List<String>? = null
        var externalAssetId: String? = null
        var maxHeight: Int? = null
        var thumbnailsPreview: String? = null
        var longDescription: String? = null
        var categories: List<String>? = null
        var watchStatus: DiceWatchStatus? = null
        var computedReleases: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other key.
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)

                }
                1 -> {
                    // An explicit JSON null for type fails here at once, before the rest of the
                    // object is read.
                    type = this.contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)

                }
                2 -> {
                    accessLevel = this.accessLevelAdapter.fromJson(reader)

                }
                3 -> {
                    availablePurchases = this.stringListAdapter.fromJson(reader)

                }
                4 -> {
                    title = this.stringAdapter.fromJson(reader)

                }
                5 -> {
                    description = this.stringAdapter.fromJson(reader)

                }
                6 -> {
                    thumbnailUrl = this.stringAdapter.fromJson(reader)

                }
                7 -> {
                    duration = this.intAdapter.fromJson(reader)

                }
                8 -> {
                    favourite = this.booleanAdapter.fromJson(reader)

                }
                9 -> {
                    contentDownload = this.contentDownloadAdapter.fromJson(reader)

                }
                10 -> {
                    watchContext = this.stringListAdapter.fromJson(reader)

                }
                11 -> {
                    offlinePlaybackLanguages = this.stringListAdapter.fromJson(reader)

                }
                12 -> {
                    externalAssetId = this.stringAdapter.fromJson(reader)

                }
                13 -> {
                    maxHeight = this.intAdapter.fromJson(reader)

                }
                14 -> {
                    thumbnailsPreview = this.stringAdapter.fromJson(reader)

                }
                15 -> {
                    longDescription = this.stringAdapter.fromJson(reader)

                }
                16 -> {
                    categories = this.stringListAdapter.fromJson(reader)

                }
                17 -> {
                    watchStatus = this.watchStatusAdapter.fromJson(reader)

                }
                18 -> {
                    computedReleases = this.stringListAdapter.fromJson(reader)

                }
                -1 -> {
                    // Unknown keys are consumed and discarded, so for {"id": 5, "extra": true}
                    // only id is kept. Both skipName and skipValue are needed to move past the
                    // whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the type check, so a missing type is reported only
        // after the whole object has been read; for {"id": 5} this throws missingProperty for
        // type.
        reader.endObject()
        return if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else {
            DiceEventModel(id, type, accessLevel, availablePurchases, title, description, thumbnailUrl, duration, favourite, contentDownload,
                watchContext, offlinePlaybackLanguages, externalAssetId, maxHeight, thumbnailsPreview, longDescription, categories, watchStatus, computedReleases)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiceEventModel?) {
        // A null model is rejected rather than written; callers that need null output wrap this
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are always written in this order, whatever order they were read in. Null fields
            // also go through their delegates, so whether they appear as JSON null depends on the
            // writer's serializeNulls setting.
            writer.beginObject()
            writer.name("id")
            this.intAdapter.toJson(writer, value_.id)
            writer.name("type")
            this.contentTypeAdapter.toJson(writer, value_.type)
            writer.name("accessLevel")
            this.accessLevelAdapter.toJson(writer, value_.accessLevel)
            writer.name("availablePurchases")
            this.stringListAdapter.toJson(writer, value_.availablePurchases)
            writer.name("title")
            this.stringAdapter.toJson(writer, value_.title)
            writer.name("description")
            this.stringAdapter.toJson(writer, value_.description)
            writer.name("thumbnailUrl")
            this.stringAdapter.toJson(writer, value_.thumbnailUrl)
            writer.name("duration")
            this.intAdapter.toJson(writer, value_.duration)
            writer.name("favourite")
            this.booleanAdapter.toJson(writer, value_.favourite)
            writer.name("contentDownload")
            this.contentDownloadAdapter.toJson(writer, value_.contentDownload)
            writer.name("watchContext")
            this.stringListAdapter.toJson(writer, value_.watchContext)
            writer.name("offlinePlaybackLanguages")
            this.stringListAdapter.toJson(writer, value_.offlinePlaybackLanguages)
            writer.name("externalAssetId")
            this.stringAdapter.toJson(writer, value_.externalAssetId)
            writer.name("maxHeight")
            this.intAdapter.toJson(writer, value_.maxHeight)
            writer.name("thumbnailsPreview")
            this.stringAdapter.toJson(writer, value_.thumbnailsPreview)
            writer.name("longDescription")
            this.stringAdapter.toJson(writer, value_.longDescription)
            writer.name("categories")
            this.stringListAdapter.toJson(writer, value_.categories)
            writer.name("watchStatus")
            this.watchStatusAdapter.toJson(writer, value_.watchStatus)
            writer.name("computedReleases")
            this.stringListAdapter.toJson(writer, value_.computedReleases)
            writer.endObject()
        }
    }

    /**
     * Text shown when this adapter is printed, such as in logs or debugger views.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DiceEventModel)"
    }
}
