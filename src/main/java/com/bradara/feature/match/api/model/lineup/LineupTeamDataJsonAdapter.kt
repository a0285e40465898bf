/*
 * Reads and writes LineupTeamData as a JSON object through Moshi, handing each property to a typed
 * adapter built once from the Moshi instance. fromJson matches each key to its index in options,
 * keeps the values in nullable locals and then builds the data class. It throws when a required
 * key is missing or holds null. toJson writes all five keys in a fixed order.
 */
package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.match.api.model.Coach

class LineupTeamDataJsonAdapter(moshi: Moshi) : JsonAdapter<LineupTeamData>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(LineupTeamData)"
    }

    /**
     * selectName returns the index of a name in this list, so the 0 to 4 branches in fromJson
     * depend on this order, and reordering it would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bench", "coaches", "field", "team", "shirtColor")

    // Shared by both the "bench" and "field" properties.
    private val playerListAdapter: JsonAdapter<List<LineupPlayer>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LineupPlayer::class.java),
        emptySet(), "bench"
    )

    private val coachListAdapter: JsonAdapter<List<Coach>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Coach::class.java),
        emptySet(), "coaches"
    )

    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "team")

    /**
     * Its result is stored with no null check, so an absent or null shirtColor ends up as null.
     */
    private val shirtColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shirtColor")

    override fun fromJson(reader: JsonReader): LineupTeamData {
        reader.beginObject()
        // Each local stays null unless its key appears, which is how a missing key is detected
        // after the loop.
        var benchPlayers: List<LineupPlayer>? = null
        var coaches: List<Coach>? = null
        var fieldPlayers: List<LineupPlayer>? = null
        var team: Team? = null
        var shirtColor: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> benchPlayers = playerListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bench", "bench", reader)
                1 -> coaches = coachListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coaches", "coaches", reader)
                2 -> fieldPlayers = playerListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("field_", "field", reader)
                3 -> team = teamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("team", "team", reader)
                4 -> shirtColor = shirtColorAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For example, an object with no "field" key leaves fieldPlayers null, so missingProperty
        // throws before any object is built.
        return LineupTeamData(
            bench = benchPlayers ?: throw Util.missingProperty("bench", "bench", reader),
            coaches = coaches ?: throw Util.missingProperty("coaches", "coaches", reader),
            field = fieldPlayers ?: throw Util.missingProperty("field_", "field", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader),
            shirtColor = shirtColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineupTeamData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names match options and are written in the same order, so fromJson can read the
        // output back.
        writer.beginObject()
        writer.name("bench")
        playerListAdapter.toJson(writer, value_.bench)
        writer.name("coaches")
        coachListAdapter.toJson(writer, value_.coaches)
        writer.name("field")
        playerListAdapter.toJson(writer, value_.field)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.name("shirtColor")
        shirtColorAdapter.toJson(writer, value_.shirtColor)
        writer.endObject()
    }
}
