/*
 * Converts between a JSON object with a single name key, holding a string-to-string map, and a Pot
 * Translations value. fromJson keeps the last name map it reads, skips every other key, and fails
 * if name is absent or null. toJson writes the one key back.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DrawAPIModel_Round_Pot_TranslationsJsonAdapter(
    moshi: Moshi
): JsonAdapter<DrawAPIModel.Round.Pot.Translations>() {
    /**
     * Index 0 of these options is the only branch besides -1 in fromJson, so any key other than
     * name falls through to the skip branch.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("name")

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), setOf(), "name")
    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.Translations {
        reader.beginObject()
        var name: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    name = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty check runs only after endObject, so an object lacking name is read
        // through fully before it fails.
        return DrawAPIModel.Round.Pot.Translations(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Pot.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 57 is the output length: a 21-character prefix, a 35-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("DrawAPIModel.Round.Pot.Translations")
        append(')')
    }
}
