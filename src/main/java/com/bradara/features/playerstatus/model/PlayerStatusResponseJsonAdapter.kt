/*
 * Reads and writes the response wrapper, whose single players key holds a list. A parameterized
 * List<PlayerStatusModel> adapter from Moshi decodes that list one entry at a time, and every
 * other key is skipped.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [PlayerStatusResponse].
 */
class PlayerStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("players")

    /**
     * Types.newParameterizedType builds the List<PlayerStatusModel> type at runtime, because a
     * class literal alone would lose the element type.
     */
    private val playersAdapter: JsonAdapter<List<PlayerStatusModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlayerStatusModel::class.java),
            emptySet(),
            "players",
        )

    override fun fromJson(reader: JsonReader): PlayerStatusResponse {
        var players: List<PlayerStatusModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> players = playersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("players", "players", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // players is required. An empty array is accepted and gives an empty list, while {} or
        // "players":null throws.
        return PlayerStatusResponse(
            players = players ?: throw Util.missingProperty("players", "players", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlayerStatusResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("players")
        playersAdapter.toJson(writer, value.players)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayerStatusResponse)"
}
