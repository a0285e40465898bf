/*
 * Converts between JSON objects and DiceBucketContentModel using Moshi's streaming reader and
 * writer. fromJson walks the object's keys once and matches each one against the fixed options
 * list. It stores each decoded value in a local, and only after endObject does it check that id,
 * type, title and accessLevel were seen before building the model. The per-field adapters are
 * resolved from the Moshi instance once, at construction, and both directions share them; several
 * string and int fields reuse one adapter. toJson writes the fields back in the same order as the
 * options list.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType
import com.bradara.feature.uefatv.api.data.content.enums.DiceWatchStatus
import app.util.Helpers

class DiceBucketContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceBucketContentModel>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order: "id" is 0, "accessLevel" is 13 and "watchStatus" is 15. Adding
     * or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "description", "thumbnailUrl", "coverUrl", "smallCoverUrl", "titleUrl", "posterUrl", "sectionName", "duration", "sectionId", "vodCount", "accessLevel", "displayableTags", "watchStatus")

    /**
     * Paired with the explicit null check in fromJson, so a null id fails with a JsonDataException
     * that names the field.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val typeAdapter: JsonAdapter<DiceContentType> = moshi.adapter(DiceContentType::class.java, emptySet(), "type")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * One adapter is shared by seven optional string fields, description through sectionName, in
     * both fromJson and toJson; the "description" argument is only the label Moshi reports if the
     * lookup fails.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

    /**
     * The boxed Integer type lets a JSON null decode to null; sectionId and vodCount share this
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sectionId")

    private val accessLevelAdapter: JsonAdapter<DiceAccessLevel> = moshi.adapter(DiceAccessLevel::class.java, emptySet(), "accessLevel")

    /**
     * Built with Types.newParameterizedType because List<String> loses its element type at
     * runtime; a JSON array of strings decodes to the list.
     */
    private val displayableTagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "displayableTags")

    private val watchStatusAdapter: JsonAdapter<DiceWatchStatus> = moshi.adapter(DiceWatchStatus::class.java, emptySet(), "watchStatus")

    /**
     * Required fields (id, type, title, accessLevel) fail in two ways. An explicit JSON null
     * throws unexpectedNull at once, while an absent key throws missingProperty after the object
     * ends. Every other field stays null if absent or given as null. If a key appears twice, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DiceBucketContentModel {
        reader.beginObject()
        var contentId: Int? = null
        var contentType: DiceContentType? = null
        var title: String? = null
        var description: String? = null
        var thumbnailUrl: String? = null
        var coverUrl: String? = null
        var smallCoverUrl: String? = null
        var titleUrl: String? = null
        var posterUrl: String? = null
        var sectionName: String? = null
        var duration: Long? = null
        var sectionId: Int? = null
        var vodCount: Int? = null
        var accessLevel: DiceAccessLevel? = null
        var displayableTags: List<String>? = null
        var watchStatus: DiceWatchStatus? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            val intAdapter: JsonAdapter<Int?> = nullableIntAdapter
            val optionalStringAdapter: JsonAdapter<String?> = stringAdapter
            when (i) {
                -1 -> {
                    // For -1 the key is not in options and selectName has not consumed it, so the
                    // name is skipped and then its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentId = idAdapter.fromJson(reader)
                    if (contentId == null) {
                        val exception: JsonDataException = Util.unexpectedNull("id", "id", reader)
                        throw exception
                    }
                }

                1 -> {
                    contentType = typeAdapter.fromJson(reader)
                    if (contentType == null) {
                        val exception: JsonDataException = Util.unexpectedNull("type", "type", reader)
                        throw exception
                    }
                }

                2 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        val exception: JsonDataException = Util.unexpectedNull("title", "title", reader)
                        throw exception
                    }
                }

                // Optional fields: a JSON null here overwrites any earlier value for the same key
                // with null.
                3 -> description = optionalStringAdapter.fromJson(reader)
                4 -> thumbnailUrl = optionalStringAdapter.fromJson(reader)
                5 -> coverUrl = optionalStringAdapter.fromJson(reader)
                6 -> smallCoverUrl = optionalStringAdapter.fromJson(reader)
                7 -> titleUrl = optionalStringAdapter.fromJson(reader)
                8 -> posterUrl = optionalStringAdapter.fromJson(reader)
                9 -> sectionName = optionalStringAdapter.fromJson(reader)
                10 -> duration = durationAdapter.fromJson(reader)
                11 -> sectionId = intAdapter.fromJson(reader)
                12 -> vodCount = intAdapter.fromJson(reader)
                13 -> {
                    accessLevel = accessLevelAdapter.fromJson(reader)
                    if (accessLevel == null) {
                        val exception: JsonDataException = Util.unexpectedNull("accessLevel", "accessLevel", reader)
                        throw exception
                    }
                }

                14 -> displayableTags = displayableTagsAdapter.fromJson(reader)
                // watchStatus has no null check, so an absent or null value leaves it null.
                15 -> watchStatus = watchStatusAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The checks run in declaration order, so with both id and title absent the error names
        // id.
        if (contentId == null) {
            val exception: JsonDataException = Util.missingProperty("id", "id", reader)
            throw exception
        }
        // Copies the id after the null check so it can be passed on as a non-null Int.
        val intValue: Int = contentId
        if (contentType == null) {
            val exception: JsonDataException = Util.missingProperty("type", "type", reader)
            throw exception
        }
        if (title == null) {
            val exception: JsonDataException = Util.missingProperty("title", "title", reader)
            throw exception
        }
        // accessLevel is the last required field; when it is present the model is built, otherwise
        // control falls through to the missingProperty error below.
        if (accessLevel != null) {
            return DiceBucketContentModel(
                id = intValue,
                type = contentType,
                title = title,
                description = description,
                thumbnailUrl = thumbnailUrl,
                coverUrl = coverUrl,
                smallCoverUrl = smallCoverUrl,
                titleUrl = titleUrl,
                posterUrl = posterUrl,
                sectionName = sectionName,
                duration = duration,
                sectionId = sectionId,
                vodCount = vodCount,
                accessLevel = accessLevel,
                displayableTags = displayableTags,
                watchStatus = watchStatus
            )
        }
        val exception: JsonDataException = Util.missingProperty("accessLevel", "accessLevel", reader)
        throw exception
    }

    /**
     * Writes the fields in the same order as options. Nullable values are passed through as-is, so
     * whether a null key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(jsonWriter: JsonWriter, value_: DiceBucketContentModel?) {
        if (value_ != null) {
            jsonWriter.beginObject()
            jsonWriter.name("id")
            Helpers.writeIntField(value_.id, idAdapter, jsonWriter, "type")
            typeAdapter.toJson(jsonWriter, value_.type)
            jsonWriter.name("title")
            titleAdapter.toJson(jsonWriter, value_.title)
            jsonWriter.name("description")
            stringAdapter.toJson(jsonWriter, value_.description)
            jsonWriter.name("thumbnailUrl")
            stringAdapter.toJson(jsonWriter, value_.thumbnailUrl)
            jsonWriter.name("coverUrl")
            stringAdapter.toJson(jsonWriter, value_.coverUrl)
            jsonWriter.name("smallCoverUrl")
            stringAdapter.toJson(jsonWriter, value_.smallCoverUrl)
            jsonWriter.name("titleUrl")
            stringAdapter.toJson(jsonWriter, value_.titleUrl)
            jsonWriter.name("posterUrl")
            stringAdapter.toJson(jsonWriter, value_.posterUrl)
            jsonWriter.name("sectionName")
            stringAdapter.toJson(jsonWriter, value_.sectionName)
            jsonWriter.name("duration")
            durationAdapter.toJson(jsonWriter, value_.duration)
            jsonWriter.name("sectionId")
            val sectionId = value_.sectionId
            val nullableInt = nullableIntAdapter
            nullableInt.toJson(jsonWriter, sectionId)
            jsonWriter.name("vodCount")
            nullableInt.toJson(jsonWriter, value_.vodCount)
            jsonWriter.name("accessLevel")
            accessLevelAdapter.toJson(jsonWriter, value_.accessLevel)
            jsonWriter.name("displayableTags")
            displayableTagsAdapter.toJson(jsonWriter, value_.displayableTags)
            jsonWriter.name("watchStatus")
            watchStatusAdapter.toJson(jsonWriter, value_.watchStatus)
            jsonWriter.endObject()
            return
        }
        // Reached only for a null model: this adapter never writes a JSON null for the whole
        // object, so callers must wrap it with nullSafe for that.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // Capacity 44 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 22 for the class name and 1 for the closing parenthesis.
        return buildString(44) { append("GeneratedJsonAdapter(").append("DiceBucketContentModel").append(')') }
    }
}
