/*
 * Converts between a JSON object with the keys displayName and displayOfficialName and a
 * Translations value, where each key holds a string-to-string map. fromJson walks the object key
 * by key and keeps the last value seen for each known key. It then checks that both keys were
 * found before building the value. toJson writes both keys back in a fixed order. One map adapter,
 * obtained from the Moshi instance at construction, serves both fields because they share a type.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DrawAPIModel_Round_Pot_Team_TranslationsJsonAdapter(
    moshi: Moshi
): JsonAdapter<DrawAPIModel.Round.Pot.Team.Translations>() {
    /**
     * selectName returns the position of a matched key in this list (0 for displayName, 1 for
     * displayOfficialName) or -1 for any other key, so the order here must match the when branches
     * in fromJson.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("displayName",
        "displayOfficialName")

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), setOf<Nothing>(), "displayName")
    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.Team.Translations {
        reader.beginObject()
        var displayName: Map<String, String>? = null
        var displayOfficialName: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a missing key is only caught
                    // after the loop; a repeated key overwrites the earlier map.
                    displayName = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                }
                1 -> {
                    displayOfficialName = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOfficialName", "displayOfficialName", reader)
                }
                -1 -> {
                    // Skips an unknown name and its value, which means extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrawAPIModel.Round.Pot.Team.Translations(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            displayOfficialName = displayOfficialName ?: throw Util.missingProperty("displayOfficialName", "displayOfficialName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Pot.Team.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        mapAdapter.toJson(writer, value_.displayName)
        writer.name("displayOfficialName")
        mapAdapter.toJson(writer, value_.displayOfficialName)
        writer.endObject()
    }

    /**
     * 62 is the exact length of the result: 21 characters of prefix, 40 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(")
        append("DrawAPIModel.Round.Pot.Team.Translations")
        append(')')
    }
}
