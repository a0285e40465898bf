/*
 * Reads and writes NotificationChannelSubGroup as a JSON object through Moshi. It uses one shared
 * String adapter for the four text properties and a list adapter whose elements Moshi resolves as
 * NotificationChannel. fromJson gathers values in any key order into nullable locals and skips
 * unknown keys. It then checks that all five properties were present before building the group.
 * toJson refuses a null value and writes the five keys in a fixed order.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationChannelSubGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelSubGroup>() {
    /**
     * Positions here match the branch numbers in fromJson, so changing the order means changing
     * those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "game_api_name", "game_name", "icon_image", "channels")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType builds the List<NotificationChannel> type at runtime, because a
     * plain class literal would lose the element type to erasure.
     */
    private val listOfNotificationChannelAdapter =
        moshi.adapter<List<NotificationChannel>>(
            Types.newParameterizedType(
                List::class.java, NotificationChannel::class.java
            ), emptySet(), "channels"
        )

    override fun toString(): String {
        // 49 is the initial capacity, matching the 49 characters of
        // "GeneratedJsonAdapter(NotificationChannelSubGroup)" (21 + 27 + 1).
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("NotificationChannelSubGroup")
            append(')')
        }
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): NotificationChannelSubGroup {
        // All five properties are required, so any variable still null after the loop means its
        // key was absent.
        var id: String? = null
        var gameApiName: String? = null
        var gameName: String? = null
        var iconImage: String? = null
        var channels: List<NotificationChannel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are dropped together with their values,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    gameApiName = stringAdapter.fromJson(reader)
                    if (gameApiName == null) {
                        throw Util.unexpectedNull("gameApiName", "game_api_name", reader)
                    }
                }
                2 -> {
                    gameName = stringAdapter.fromJson(reader)
                    if (gameName == null) {
                        throw Util.unexpectedNull("gameName", "game_name", reader)
                    }
                }
                3 -> {
                    iconImage = stringAdapter.fromJson(reader)
                    if (iconImage == null) {
                        throw Util.unexpectedNull("iconImage", "icon_image", reader)
                    }
                }
                4 -> {
                    // An error while reading any channel element propagates out of this call, so
                    // one bad channel fails the whole group. An empty JSON array gives an empty
                    // list and passes.
                    channels = listOfNotificationChannelAdapter.fromJson(reader)
                    if (channels == null) {
                        throw Util.unexpectedNull("channels", "channels", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so when several keys are missing the error names the
        // first absent one among id, game_api_name, game_name, icon_image and channels.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (gameApiName == null) {
            throw Util.missingProperty("gameApiName", "game_api_name", reader)
        }
        if (gameName == null) {
            throw Util.missingProperty("gameName", "game_name", reader)
        }
        if (iconImage == null) {
            throw Util.missingProperty("iconImage", "icon_image", reader)
        }
        if (channels == null) {
            throw Util.missingProperty("channels", "channels", reader)
        }
        return NotificationChannelSubGroup(
            id = id,
            gameApiName = gameApiName,
            gameName = gameName,
            iconImage = iconImage,
            channels = channels,
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationChannelSubGroup?) {
        // A null group is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("game_api_name")
        stringAdapter.toJson(writer, value.gameApiName)
        writer.name("game_name")
        stringAdapter.toJson(writer, value.gameName)
        writer.name("icon_image")
        stringAdapter.toJson(writer, value.iconImage)
        writer.name("channels")
        // Writes the channels as a JSON array in list order, delegating each element to the list
        // adapter's element adapter.
        listOfNotificationChannelAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
