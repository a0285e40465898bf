/*
 * Reads and writes Translations, which holds a required "name" map from string keys to string
 * values. Parsing the map is delegated to the parameterized Map adapter Moshi provides. This class
 * only locates the key, skips unknown keys, and requires that "name" is present and not null.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CompStructureCompetitionModel_TranslationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompStructureCompetitionModel.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    /**
     * Types.newParameterizedType builds the Map<String, String> type at runtime, because
     * Map::class.java alone carries no type arguments; for example, {"name":{"en":"Cup"}} yields
     * the map en → Cup.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "name"
    )

    /**
     * 64 = 21 for the prefix + 42 for "CompStructureCompetitionModel.Translations" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("CompStructureCompetitionModel.Translations").append(')')
    }

    override fun fromJson(reader: JsonReader): CompStructureCompetitionModel.Translations {
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty object {"name":{}} is accepted as an empty map, while "name":null
                // throws unexpectedNull.
                0 ->
                    name = mapAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
            }
        }
        reader.endObject()
        // If the "name" key never appeared, this throws missingProperty.
        return CompStructureCompetitionModel.Translations(
            name = name
                ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null Translations is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CompStructureCompetitionModel.Translations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
