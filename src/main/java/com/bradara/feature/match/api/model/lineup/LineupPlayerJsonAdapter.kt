/*
 * Reads and writes a LineupPlayer. fromJson gathers four keys into nullable locals and then checks
 * that jerseyNumber, player and type are present, while fieldCoordinate may be missing or null.
 * The coordinate uses the JSON key "fspFieldCoordinate" in both directions, so the two methods
 * stay symmetric. Nested Player, FieldCoordinate and LineupPlayerType values are handled by
 * adapters taken from the Moshi instance.
 */
package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player

class LineupPlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineupPlayer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fspFieldCoordinate",
            "jerseyNumber",
            "player",
            "type",
        )

    /**
     * Declared with a nullable type because a null or absent coordinate is kept as null rather
     * than rejected.
     */
    private val fieldCoordinateAdapter: JsonAdapter<FieldCoordinate?> =
        moshi.adapter(FieldCoordinate::class.java, emptySet(), "fieldCoordinate")

    private val jerseyNumberAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "jerseyNumber")

    private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(), "player")

    private val typeAdapter: JsonAdapter<LineupPlayerType> =
        moshi.adapter(LineupPlayerType::class.java, emptySet(), "type")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LineupPlayer").append(')')
    }

    override fun fromJson(reader: JsonReader): LineupPlayer {
        var fieldCoordinate: FieldCoordinate? = null
        var jerseyNumber: Int? = null
        var player: Player? = null
        var type: LineupPlayerType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the other three keys, this one has no null check.
                0 ->
                    fieldCoordinate = fieldCoordinateAdapter.fromJson(reader)

                // An explicit JSON null for a required key fails immediately, with an error naming
                // the property and its JSON key.
                1 ->
                    jerseyNumber =
                        jerseyNumberAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "jerseyNumber",
                                "jerseyNumber",
                                reader,
                            )

                2 ->
                    player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)

                3 ->
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // selectName leaves unknown names unconsumed, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in declaration order, so a body containing only "player" fails
        // on jerseyNumber first.
        return LineupPlayer(
            fieldCoordinate = fieldCoordinate,
            jerseyNumber = jerseyNumber ?: throw Util.missingProperty("jerseyNumber", "jerseyNumber", reader),
            player = player ?: throw Util.missingProperty("player", "player", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LineupPlayer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Uses the JSON key, not the property name, so it matches the key that fromJson selects.
        writer.name("fspFieldCoordinate")
        fieldCoordinateAdapter.toJson(writer, value.fieldCoordinate)
        writer.name("jerseyNumber")
        jerseyNumberAdapter.toJson(writer, value.jerseyNumber)
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
