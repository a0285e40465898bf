/*
 * Converts CoefficientsDividerItem to and from a JSON object with a "title" map keyed by Language
 * and an integer "startPosition". The options table indexes the two keys for fromJson. A nested
 * map adapter handles title, and a primitive int adapter handles startPosition. Both fields are
 * required and non-null, and unknown keys are skipped. toJson writes title then startPosition.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoefficientsDividerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoefficientsDividerItem>() {
    /**
     * Index 0 is "title" and 1 is "startPosition", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "startPosition")

    /**
     * The map type is built with Language as the key class, so Moshi converts each JSON key to a
     * Language.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
            moshi.adapter<Map<Language, String>>(Types.newParameterizedType(Map::class.java,
            Language::class.java, String::class.java), emptySet(), "title")

    /**
     * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "startPosition")

    /**
     * 45 is the result's length: 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CoefficientsDividerItem").append(')') }

    override fun fromJson(reader: JsonReader): CoefficientsDividerItem {
        var title: Map<Language, String>? = null
        var startPosition: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = mapOfLanguageStringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    startPosition = intAdapter.fromJson(reader)
                    // A JSON null for startPosition fails here rather than defaulting to zero.
                    if (startPosition == null) {
                        throw Util.unexpectedNull("startPosition", "startPosition", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key being absent from the object throws here, after the whole object has been
        // read.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (startPosition == null) {
            throw Util.missingProperty("startPosition", "startPosition", reader)
        }
        return CoefficientsDividerItem(
            title = title,
            startPosition = startPosition
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoefficientsDividerItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.name("startPosition")
        intAdapter.toJson(writer, value_.startPosition)
        writer.endObject()
    }
}
