/*
 * Reads and writes TeamTranslations as a JSON object with the keys displayName and countryName.
 * The constructor asks Moshi for one map adapter per key. fromJson matches keys through the
 * options table and skips unknown ones. It requires displayName but lets countryName stay null.
 * toJson writes both keys in a fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamTranslationsJsonAdapter (moshi: Moshi) : JsonAdapter<TeamTranslations>() {
    /**
     * Index order here must match the when branches in fromJson: index 0 is displayName and index
     * 1 is countryName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "countryName")
    private val displayNameAdapter: JsonAdapter<Map<String, String>>
    private val countryNameAdapter: JsonAdapter<Map<String, String>>

    init {
        val emptySet = emptySet<Annotation>()
        displayNameAdapter = moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ), emptySet, "displayName"
        )
        countryNameAdapter = moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ), emptySet, "countryName"
        )
    }

    override fun fromJson(reader: JsonReader): TeamTranslations {
        reader.beginObject()
        var displayName: Map<String, String>? = null
        var countryName: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for displayName fails at once, unlike countryName, which
                // accepts null.
                0 -> displayName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayName",
                    "displayName",
                    reader
                )
                1 -> countryName = countryNameAdapter.fromJson(reader)
            }
        }
        // A missing displayName key is only caught after the object is closed, so
        // {"countryName":{}} fails with a missing-property error.
        reader.endObject()

        // Devolver el objeto solo si displayName no es nulo
        return TeamTranslations(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            countryName = countryName
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamTranslations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)

        writer.name("countryName")
        countryNameAdapter.toJson(writer, value.countryName)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TeamTranslations)".toString()
    }
}
