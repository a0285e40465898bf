/*
 * Converts a TeamPlayer to and from a JSON object with "player" and "team" keys, handing each
 * value to a Moshi adapter for Player or Team fetched once at construction. fromJson accepts the
 * keys in any order and skips unknown ones; toJson always writes player before team.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team

class TeamPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<TeamPlayer>() {
    /**
     * selectName returns the index in this list, so 0 means player and 1 means team; reordering
     * these names would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "team")
    private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(), "player")
    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "team")

    override fun toString(): String = "GeneratedJsonAdapter(TeamPlayer)"

    override fun fromJson(reader: JsonReader): TeamPlayer {
        var player: Player? = null
        var team: Team? = null
        reader.beginObject()
        while (reader.hasNext()) {
            reader.selectName(options).also { i ->
                when (i) {
                    1 -> team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                    0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                    -1 -> {
                        // Unknown key (index -1): both its name and its whole value are skipped so
                        // reading resumes at the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so an absent key fails here, while an explicit null value
        // has already failed inside the loop.
        return TeamPlayer(player = player ?: throw Util.missingProperty("player", "player", reader), team = team ?: throw Util.missingProperty("team", "team", reader))
    }

    override fun toJson(writer: JsonWriter, value: TeamPlayer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("team")
        teamAdapter.toJson(writer, value.team)
        writer.endObject()
    }
}
