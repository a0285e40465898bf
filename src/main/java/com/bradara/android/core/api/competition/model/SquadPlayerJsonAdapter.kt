/*
 * Reads and writes a SquadPlayer JSON object in one pass over its members, handing each value to a
 * Moshi adapter for its declared type. Only player is enforced: it must be present and non-null.
 * jerseyNumber and squadList fall back to null when they are absent or null. Unknown members are
 * skipped, so extra response fields do not break parsing.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player

class SquadPlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SquadPlayer>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("jerseyNumber", "player", "squadList")
    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null,
     * unlike the primitive int adapter.
     */
    val jerseyNumberAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "jerseyNumber")
    val playerAdapter: JsonAdapter<Player> = moshi.adapter<Player>(Player::class.java, emptySet(), "player")
    val squadListAdapter: JsonAdapter<SquadList?> =
        moshi.adapter<SquadList?>(SquadList::class.java, emptySet(), "squadList")
    override fun fromJson(
        reader: JsonReader
    ): SquadPlayer {
        var jerseyNumber: Int? = null
        var player: Player? = null
        var squadList: SquadList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as null here rather than rejected.
                0 -> jerseyNumber = this.jerseyNumberAdapter.fromJson(reader)
                1 -> {
                    val value = this.playerAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("player", "player", reader)
                    }
                    player = value
                }

                2 -> squadList = this.squadListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: drop it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing jerseyNumber or squadList keys leave those fields null. For example, an object
        // holding only player yields SquadPlayer(null, player, null).
        val result = SquadPlayer(
            jerseyNumber = jerseyNumber,
            player = player ?: throw Util.missingProperty("player", "player", reader),
            squadList = squadList,
        )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: SquadPlayer?
    ) {
        // Writing a null SquadPlayer throws. Callers that need JSON null must use the nullSafe()
        // form of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jerseyNumber")
        this.jerseyNumberAdapter.toJson(writer, value.jerseyNumber)
        writer.name("player")
        this.playerAdapter.toJson(writer, value.player)
        writer.name("squadList")
        this.squadListAdapter.toJson(writer, value.squadList)
        writer.endObject()
    }

    /**
     * 33 is 21 prefix characters, plus 11 for SquadPlayer, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SquadPlayer").append(')')
    }

}
