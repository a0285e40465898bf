/*
 * Reads and writes PersonTranslations as a JSON object with a required name map and an optional
 * countryName map. Unknown keys are skipped. The name map must be present and non-null, while
 * countryName stays null when it is absent or JSON null.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonTranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonTranslations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "countryName")

    private val nameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "name")

    /**
     * Same map type as nameAdapter but typed nullable, so a JSON null here is kept rather than
     * rejected.
     */
    private val countryNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "countryName")

    override fun fromJson(reader: JsonReader): PersonTranslations {
        var name: Map<String, String>? = null
        var countryName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for name throws here; a missing name throws later when the
                // constructor arguments are built.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> countryName = countryNameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so the last occurrence of name or
        // countryName wins.
        return PersonTranslations(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            countryName
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonTranslations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("countryName")
        countryNameAdapter.toJson(writer, value.countryName)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 matches GeneratedJsonAdapter(PersonTranslations): 21 + 18 + 1 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("PersonTranslations")
            append(')')
        }
    }
}
