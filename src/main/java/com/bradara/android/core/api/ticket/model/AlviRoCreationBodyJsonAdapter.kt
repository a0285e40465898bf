/*
 * Converts AlviRoCreationBody to and from JSON with Moshi, using the keys competitionId,
 * seasonYear and hostCityId. Reading gathers the values in locals across the object and then
 * builds the class. So competitionId must be present and non-null, while the other two may be
 * absent or null. Writing passes all three fields to their adapters in that same order.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlviRoCreationBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlviRoCreationBody>() {
    /**
     * Indexes from selectName follow this order: 0 is competitionId, 1 is seasonYear and 2 is
     * hostCityId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "competitionId",
            "seasonYear",
            "hostCityId",
        )
    private val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")
    /**
     * This adapter is also used for hostCityId, because both fields are nullable strings handled
     * the same way.
     */
    private val seasonYearAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seasonYear")

    override fun fromJson(reader: JsonReader): AlviRoCreationBody {
        var competitionId: String? = null
        var seasonYear: String? = null
        var hostCityId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unknown key, which is skipped with its value. A repeated key replaces
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here raises a JsonDataException. An absent key is reported after the
                // loop instead.
                0 ->
                    competitionId =
                        competitionIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                1 -> seasonYear = seasonYearAdapter.fromJson(reader)
                2 -> hostCityId = seasonYearAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AlviRoCreationBody(
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            seasonYear = seasonYear,
            hostCityId = hostCityId,
        )
    }

    override fun toJson(writer: JsonWriter, value: AlviRoCreationBody?) {
        // Only non-null values are written, so callers that need null support must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value.competitionId)
        writer.name("seasonYear")
        seasonYearAdapter.toJson(writer, value.seasonYear)
        writer.name("hostCityId")
        seasonYearAdapter.toJson(writer, value.hostCityId)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AlviRoCreationBody").append(')')
    }
}
