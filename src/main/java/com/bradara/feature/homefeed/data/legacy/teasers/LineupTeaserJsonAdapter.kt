/*
 * Maps LineupTeaser to and from a JSON object. fromJson reads each known key into a local,
 * constructs the teaser from matchId, homeTeam and awayTeam, and then assigns competitionId and id
 * to the inherited properties, which the constructor leaves at their defaults. toJson writes all
 * five keys in the order of the options list. Every nested adapter is resolved once, when the
 * adapter is created.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineupTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<LineupTeaser>() {

    /**
     * The order of these names fixes the numbers matched in the when of fromJson, so it must not
     * change unless those branches change too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "matchId",
        "homeTeam",
        "awayTeam",
        "competitionId",
        "id")

    /**
     * Also decodes id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "matchId")

    private val teamApiModelAdapter: JsonAdapter<TeamApiModel> =
        moshi.adapter(TeamApiModel::class.java, emptySet(), "homeTeam")

    private val competitionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    override fun fromJson(reader: JsonReader): LineupTeaser {
        var matchId: String? = null
        var homeTeam: TeamApiModel? = null
        var awayTeam: TeamApiModel? = null
        var competitionId: String? = null
        // Set even when the value is null, so that null can replace the inherited default, while a
        // missing key leaves that default untouched.
        var competitionId_set = false
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value for matchId, homeTeam, awayTeam or id throws unexpectedNull;
                    // only competitionId may be null.
                    matchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                }
                1 -> {
                    homeTeam = teamApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                }
                2 -> {
                    awayTeam = teamApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                }
                3 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    competitionId_set = true
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is skipped as well, so that the reader stays
                    // positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys are reported only after endObject, through missingProperty.
        return LineupTeaser(
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
            awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader),
            ).apply {
            // Example: without a competitionId key the flag stays false and the default survives,
            // while "competitionId":"x" replaces it with x.
            this.competitionId = if (competitionId_set) competitionId else this.competitionId
            // A null id here means that the key was absent, so the default is kept.
            this.id = id ?: this.id
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineupTeaser?) {
        // Passing null throws; wrap the adapter with nullSafe to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchId")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("homeTeam")
        teamApiModelAdapter.toJson(writer, value_.homeTeam)
        writer.name("awayTeam")
        teamApiModelAdapter.toJson(writer, value_.awayTeam)

        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LineupTeaser)"
    }
}
