/*
 * Hand-written Moshi adapter for MatchStatsTeamModel. It reads both required fields by their
 * position in options, skips unknown keys and builds the model only after the object closes.
 */
package com.bradara.features.stats.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MatchStatsTeamModelJsonAdapter(moshi: Moshi) : JsonAdapter<MatchStatsTeamModel>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("statistics", "teamId")
    /**
     * A parameterized List type lets Moshi supply an adapter that decodes each element with the
     * item adapter.
     */
    val statisticsAdapter: JsonAdapter<List<MatchStatsTeamItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MatchStatsTeamItem::class.java),
            emptySet(),
            "statistics",
        )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teamId")

    override fun fromJson(reader: JsonReader): MatchStatsTeamModel {
        reader.beginObject()
        var statistics: List<MatchStatsTeamItem>? = null
        var teamId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, but an empty array is accepted and gives an empty
                // list.
                0 -> statistics = statisticsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statistics", "statistics", reader)
                1 -> teamId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamId", "teamId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which throws missingProperty here.
        return MatchStatsTeamModel(
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchStatsTeamModel?) {
        // A null model is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.name("teamId")
        stringAdapter.toJson(writer, value.teamId)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the fixed string: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(MatchStatsTeamModel)")
    }
}
