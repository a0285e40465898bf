/*
 * Reads and writes a LineupResponse. The two team objects share one nullable adapter and may be
 * absent or null, while "lineupStatus" is the only key whose absence or null makes fromJson fail.
 * toJson writes the home team, the away team and the status in that order.
 */
package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.match.api.model.Match

class LineupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("homeTeam", "awayTeam", "lineupStatus")

    /**
     * Shared by "homeTeam" and "awayTeam", since both hold the same type.
     */
    private val teamDataAdapter: JsonAdapter<LineupTeamData?> =
        moshi.adapter(LineupTeamData::class.java, emptySet(), "homeTeam")

    private val lineupStatusAdapter: JsonAdapter<Match.LineupStatus> =
        moshi.adapter(Match.LineupStatus::class.java, emptySet(), "lineupStatus")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LineupResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LineupResponse {
        var homeTeam: LineupTeamData? = null
        var awayTeam: LineupTeamData? = null
        var lineupStatus: Match.LineupStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The team keys accept null, so a body holding only a status produces a response
                // with both teams null.
                0 ->
                    homeTeam = teamDataAdapter.fromJson(reader)

                1 ->
                    awayTeam = teamDataAdapter.fromJson(reader)

                // A null status fails at once, while an absent one is caught only after the object
                // closes.
                2 ->
                    lineupStatus =
                        lineupStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lineupStatus",
                            "lineupStatus",
                            reader,
                        )

                -1 -> {
                    // selectName leaves an unknown name in place, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, because each branch simply overwrites its local.
        return LineupResponse(
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            lineupStatus = lineupStatus ?: throw Util.missingProperty("lineupStatus", "lineupStatus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LineupResponse?) {
        if (value == null) {
            // A null response is rejected here, so callers that need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("homeTeam")
        teamDataAdapter.toJson(writer, value.homeTeam)
        writer.name("awayTeam")
        teamDataAdapter.toJson(writer, value.awayTeam)
        writer.name("lineupStatus")
        lineupStatusAdapter.toJson(writer, value.lineupStatus)
        writer.endObject()
    }
}
