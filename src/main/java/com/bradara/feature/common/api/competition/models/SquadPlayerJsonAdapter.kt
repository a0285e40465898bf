/*
 * Converts SquadPlayer to and from JSON by handing each of its three fields to an adapter that
 * Moshi supplies when this adapter is built. Only player is required. fromJson leaves jerseyNumber
 * and squadList null whether their key is missing or holds JSON null, and it throws for a null or
 * absent player. Unknown keys are skipped, and toJson writes all three keys in declaration order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SquadPlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SquadPlayer>() {
    val options: JsonReader.Options = JsonReader.Options.of("jerseyNumber", "player", "squadList")
    /**
     * javaObjectType asks Moshi for the boxed Integer adapter rather than the primitive int one,
     * so a JSON null can be read into the nullable jersey number.
     */
    val jerseyNumberAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "jerseyNumber")
    val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(), "player")
    val squadListAdapter: JsonAdapter<SquadList?> = moshi.adapter(SquadList::class.java, emptySet(), "squadList")

    override fun fromJson(reader: JsonReader): SquadPlayer {
        reader.beginObject()
        var _jerseyNumber: Int? = null
        var _player: Player? = null
        var _squadList: SquadList? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Stored without a null check because SquadPlayer's jerseyNumber is nullable.
                0 -> _jerseyNumber = jerseyNumberAdapter.fromJson(reader)
                1 -> _player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                2 -> _squadList = squadListAdapter.fromJson(reader)
                else -> Unit
            }
        }
        reader.endObject()
        // Only player can fail here; the other two arguments pass through as read, and they are
        // null when their keys were absent.
        return SquadPlayer(
            _jerseyNumber,
            _player ?: throw Util.missingProperty("player", "player", reader),
            _squadList
        )
    }

    override fun toJson(writer: JsonWriter, value: SquadPlayer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jerseyNumber")
        jerseyNumberAdapter.toJson(writer, value.jerseyNumber)
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("squadList")
        squadListAdapter.toJson(writer, value.squadList)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length: 21 for the prefix, 11 for SquadPlayer and 1 for the parenthesis.
        return buildString(33) { append("GeneratedJsonAdapter(").append("SquadPlayer").append(')') }
    }
}
