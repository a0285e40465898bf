/*
 * Moshi converter for standings dividers. fromJson stores each key in a nullable local chosen by
 * the key's index in options, and once the object ends it checks that every required key was seen.
 * toJson writes all seven keys in the same order, in the shape fromJson reads. One map adapter
 * serves both title and shortTitle, and one boolean adapter serves all three flags.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter that StandingsDividerItem's @JsonClass asks for, in the form of the tree's other
 * generated adapters: every key but trackingName is required and may not be null.
 */
class StandingsDividerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandingsDividerItem>() {
    /**
     * selectName returns 0 for title through 6 for isPrimaryDivider, and the when in fromJson
     * matches on those numbers, so the order of this list must match that when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "startPosition", "shortTitle", "trackingName", "isHidden", "showAsFilter", "isPrimaryDivider"
    )

    /**
     * The third argument names the property in the message Moshi gives if it finds no adapter for
     * the type.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "title")

    /**
     * Int::class.javaPrimitiveType selects Moshi's int adapter, which rejects a number that is not
     * a whole number, such as 2.5.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "startPosition")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "trackingName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHidden")

    /**
     * The builder capacity of 42 is the exact length of the result: 21 characters of prefix, 20 of
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StandingsDividerItem").append(')')
    }

    override fun fromJson(reader: JsonReader): StandingsDividerItem {
        var title: Map<Language, String>? = null
        // Each local starts null, so null means the key was never seen. A key given twice keeps
        // its last value.
        var startPosition: Int? = null
        var shortTitle: Map<Language, String>? = null
        var trackingName: String? = null
        var isHidden: Boolean? = null
        var showAsFilter: Boolean? = null
        var isPrimaryDivider: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails while that key is read, before the rest of
                // the object is read.
                0 -> title = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> startPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startPosition", "startPosition", reader)
                2 -> shortTitle = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortTitle", "shortTitle", reader)
                3 -> trackingName = nullableStringAdapter.fromJson(reader)
                4 -> isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden", "isHidden", reader)
                5 -> showAsFilter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAsFilter", "showAsFilter", reader)
                6 -> isPrimaryDivider = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimaryDivider", "isPrimaryDivider", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in parameter order, so an object that lacks both title and
        // isHidden reports title. Example:
        // {"title":{},"startPosition":2,"shortTitle":{},"isHidden":false,"showAsFilter":true,"isPrimaryDivider":false}
        // builds an item whose trackingName is null.
        return StandingsDividerItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            startPosition = startPosition ?: throw Util.missingProperty("startPosition", "startPosition", reader),
            shortTitle = shortTitle ?: throw Util.missingProperty("shortTitle", "shortTitle", reader),
            trackingName = trackingName,
            isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
            showAsFilter = showAsFilter ?: throw Util.missingProperty("showAsFilter", "showAsFilter", reader),
            isPrimaryDivider = isPrimaryDivider ?: throw Util.missingProperty("isPrimaryDivider", "isPrimaryDivider", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandingsDividerItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.name("startPosition")
        intAdapter.toJson(writer, value_.startPosition)
        writer.name("shortTitle")
        mapOfLanguageStringAdapter.toJson(writer, value_.shortTitle)
        writer.name("trackingName")
        nullableStringAdapter.toJson(writer, value_.trackingName)
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.name("showAsFilter")
        booleanAdapter.toJson(writer, value_.showAsFilter)
        writer.name("isPrimaryDivider")
        booleanAdapter.toJson(writer, value_.isPrimaryDivider)
        writer.endObject()
    }
}
