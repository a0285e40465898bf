/*
 * Converts PlayerOfTheMatch to and from a JSON object with Moshi. fromJson reads player and teamId
 * by option index through per-field adapters, skips any other name, and requires both fields,
 * failing on an explicit null or an absent name. toJson writes both fields in a fixed order and
 * refuses a null value.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player

class PlayerOfTheMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerOfTheMatch>() {
    /**
     * Index 0 is player and index 1 is teamId, which the when in fromJson relies on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("player", "teamId")

    val playerAdapter: JsonAdapter<Player?> = moshi.adapter(
        Player::class.java,
        emptySet(), "player"
    )

    val teamIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "teamId"
    )

    override fun fromJson(reader: JsonReader): PlayerOfTheMatch? {
        reader.beginObject()
        var player: Player? = null
        var teamId: String? = null
        // Names may arrive in any order, and a repeated name keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "player", "player",
                        reader
                    )

                // A JSON null teamId throws here with its path, rather than surfacing later as a
                // missing property.
                1 ->
                    teamId = teamIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "teamId", "teamId",
                        reader
                    )
            }
        }
        reader.endObject()
        // If either name never appeared, missingProperty throws. For example, {"teamId":"x"} fails
        // on player.
        return PlayerOfTheMatch(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerOfTheMatch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("teamId")
        teamIdAdapter.toJson(writer, value.teamId)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 for the prefix, 16 for "PlayerOfTheMatch" and 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PlayerOfTheMatch")
        append(')')
    }
}
