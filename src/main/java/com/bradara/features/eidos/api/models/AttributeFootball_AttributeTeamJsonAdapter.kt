/*
 * Converts AttributeFootball.AttributeTeam to and from a JSON object with two optional string
 * keys, teamName and teamId. Absent, null or unknown keys never cause an error: an absent or null
 * known key leaves its field null, and unknown keys are skipped.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.features.eidos.api.models.AttributeFootball.AttributeTeam

class AttributeFootball_AttributeTeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeTeam>() {
    /**
     * teamName is listed first, so selectName returns 0 for teamName and 1 for teamId, the reverse
     * of the id-first order in the stadium and venue adapters.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "teamName", "teamId"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "teamName"
    )

    override fun fromJson(reader: JsonReader): AttributeTeam {
        reader.beginObject()
        var teamName: String? = null
        var teamId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // With no null check, {"teamId":"t1"} gives a team whose teamName is null.
                0 -> teamName = stringAdapter.fromJson(reader)
                1 -> teamId = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return AttributeTeam(
            teamName = teamName,
            teamId = teamId
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeTeam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output follows the option order, with teamName before teamId.
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("teamId")
        stringAdapter.toJson(writer, value_.teamId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeFootball.AttributeTeam)"
}
