/*
 * Converts between a JSON object and StatisticModelV2.AveragePerMatch with Moshi. Both keys,
 * allTeams and team, are required strings read through one shared string adapter. fromJson stores
 * each recognised key and skips the rest. It checks for missing keys only after endObject, once
 * the whole object has been read. toJson always writes allTeams, then team.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatisticModelV2_AveragePerMatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<StatisticModelV2.AveragePerMatch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("allTeams", "team")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "allTeams")

    override fun fromJson(reader: JsonReader): StatisticModelV2.AveragePerMatch {
        var allTeams: String? = null
        var team: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value throws unexpectedNull, while an absent one throws
                // missingProperty when the object is built. For {"allTeams":"1.2","team":"0.8"},
                // the result holds both strings unchanged.
                0 -> allTeams = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allTeams", "allTeams", reader)
                1 -> team = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatisticModelV2.AveragePerMatch(
            allTeams = allTeams
                ?: throw Util.missingProperty("allTeams", "allTeams", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatisticModelV2.AveragePerMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allTeams")
        stringAdapter.toJson(writer, value_.allTeams)
        writer.name("team")
        stringAdapter.toJson(writer, value_.team)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatisticModelV2.AveragePerMatch)"
}
