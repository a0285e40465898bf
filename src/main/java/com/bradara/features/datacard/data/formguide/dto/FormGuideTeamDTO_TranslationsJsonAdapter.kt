/*
 * Converts FormGuideTeamDTO.Translations to and from a JSON object with one known key,
 * displayName, which holds a string-to-string map; other keys are skipped when reading.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FormGuideTeamDTO_TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormGuideTeamDTO.Translations>() {

    private val options: JsonReader.Options = JsonReader.Options.of("displayName")

    /**
     * The map adapter is built from a parameterized type, so Moshi resolves the map's key and
     * value types at runtime.
     */
    private val displayNameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "displayName",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideTeamDTO.Translations)"

    override fun fromJson(reader: JsonReader): FormGuideTeamDTO.Translations {
        reader.beginObject()

        var displayName: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null displayName fails immediately, while an empty object {} is
                    // accepted as an empty map.
                    displayName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                }
            }
        }

        reader.endObject()
        // If displayName never appeared, for example with input {} or {"other":1}, construction
        // fails with missingProperty.
        return FormGuideTeamDTO.Translations(displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader))
    }

    override fun toJson(writer: JsonWriter, value: FormGuideTeamDTO.Translations?) {
        // Writing null is refused, as in the other adapters here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
