/*
 * Parses and writes PlayerStatusModel by nesting two adapters looked up from Moshi, one for
 * InjuredPlayer and one for InjuryAndSuspensionStatus. Each list entry therefore passes through
 * this adapter and then those two. fromJson reads keys, dispatches each one by its index in
 * options, skips the others, and builds the model only after endObject. toJson writes player
 * first, then status.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [PlayerStatusModel].
 */
class PlayerStatusModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerStatusModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("player", "status")

    /**
     * Looked up once, at construction. Any exception thrown while reading a nested object passes
     * up unchanged through this adapter's fromJson.
     */
    private val playerAdapter: JsonAdapter<InjuredPlayer> =
        moshi.adapter(InjuredPlayer::class.java, emptySet(), "player")

    private val statusAdapter: JsonAdapter<InjuryAndSuspensionStatus> =
        moshi.adapter(InjuryAndSuspensionStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): PlayerStatusModel {
        var player: InjuredPlayer? = null
        var status: InjuryAndSuspensionStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> player = playerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("player", "player", reader)
                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both parts are required. {"player":{...}} with no status throws missingProperty, and an
        // explicit null for either one throws inside the loop.
        return PlayerStatusModel(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlayerStatusModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayerStatusModel)"
}
