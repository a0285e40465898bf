/*
 * Reads and writes a DrawAPIModel.Translations whose only required key, title, holds a JSON object
 * of string keys to string values. The map adapter is built once from a parameterized Map<String,
 * String> type and used in both directions. fromJson skips any other key.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_TranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Translations>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("title")

    /**
     * A parameterized type is needed because a bare Map class carries no key or value types; this
     * tells Moshi to read both as strings.
     */
    val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                java.util.Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "title",
        )

    override fun fromJson(reader: JsonReader): DrawAPIModel.Translations {
        var title: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit "title": null throws right away, while an absent title is caught
                // after the loop.
                0 ->
                    title =
                        mapAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // For example, {"other":{}} gets through the loop with title still null and fails here.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        return DrawAPIModel.Translations(title)
    }

    override fun toJson(
        writer: JsonWriter,
        value: DrawAPIModel.Translations?,
    ) {
        // A null value is refused here; nullable values need a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrawAPIModel.Translations)"
}
