/*
 * Reads and writes the team translations object as JSON with Moshi, mapping the keys displayName,
 * countryName and displayTeamCode to string-to-string maps. The position of each key in options is
 * the index that fromJson's when branches dispatch on, so the key order and those branches must
 * change together. fromJson collects values into locals and builds the object only after the whole
 * JSON object is read, while toJson always writes all three names.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StandingsTeam_TeamTranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandingsTeam.TeamTranslations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName",
        "countryName", "displayTeamCode")

    private val displayNameAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "displayName")

    private val countryNameAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "countryName")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("StandingsTeam.TeamTranslations").append(')')
        }

    override fun fromJson(reader: JsonReader): StandingsTeam.TeamTranslations {
        var displayName: Map<String, String>? = null
        var countryName: Map<String, String>? = null
        var displayTeamCode: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for displayName throws at once, while countryName and
                // displayTeamCode accept null.
                0 -> displayName = this.displayNameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayName", "displayName", reader)
                1 -> countryName = this.countryNameAdapter.fromJson(reader)
                // displayTeamCode has the same map type as countryName, so it is read through that
                // adapter.
                2 -> displayTeamCode = this.countryNameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing displayName key fails here, after endObject, with a missing-property error
        // rather than the null-value error above.
        return StandingsTeam.TeamTranslations(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
                reader),
            countryName = countryName,
            displayTeamCode = displayTeamCode)
    }

    override fun toJson(writer: JsonWriter, value: StandingsTeam.TeamTranslations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        this.displayNameAdapter.toJson(writer, value.displayName)
        writer.name("countryName")
        this.countryNameAdapter.toJson(writer, value.countryName)
        writer.name("displayTeamCode")
        this.countryNameAdapter.toJson(writer, value.displayTeamCode)
        writer.endObject()
    }
}
