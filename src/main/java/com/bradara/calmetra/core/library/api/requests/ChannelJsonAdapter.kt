/*
 * Maps a Channel to and from a JSON object with the keys "game_api_name",
 * "notification_channel_id" and "state". One string adapter serves both text fields, and an int
 * adapter serves the state. Reading walks the keys in any order and records each recognized value
 * in a nullable local. The Channel is built only after the object closes, and parsing throws if
 * any of the three keys was never seen.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
internal class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for the game key, 1 for the
     * channel id, 2 for the state.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "game_api_name",
        "notification_channel_id",
        "state",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "gameId",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "state",
    )

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Channel").append(')')
    }

    override fun fromJson(reader: JsonReader): Channel {
        var gameId: String? = null
        var channelId: String? = null
        var state: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input
            // {"state":1,"extra":true,"game_api_name":"g","notification_channel_id":"c"}, the keys
            // hit branches 2, -1, 0 and 1 in turn, and all three locals end up set.
            when (reader.selectName(options)) {
                0 ->
                    gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameId",
                        "game_api_name",
                        reader,
                    )
                1 ->
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelId",
                        "notification_channel_id",
                        reader,
                    )
                2 ->
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "state",
                        "state",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked separately, so the exception names the first missing key in
        // declaration order.
        return Channel(
            gameId = gameId ?: throw Util.missingProperty("gameId", "game_api_name", reader),
            channelId = channelId ?: throw Util.missingProperty(
                "channelId",
                "notification_channel_id",
                reader,
            ),
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    /**
     * Fields are always written in this fixed order, whatever order the parsed input used.
     */
    override fun toJson(writer: JsonWriter, value: Channel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_api_name")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("notification_channel_id")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
