/*
 * Converts NotificationChannel objects to and from JSON objects through Moshi, handing each
 * property to a String, nullable String or Boolean adapter that the constructor obtains once.
 * Reading matches each incoming key against a fixed options table and collects the values into
 * local nullable variables. The object is built only after the closing brace, so the order of keys
 * in the input does not matter. Writing emits the six keys in one fixed order.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationChannelJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChannel>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "app_id", "game_api_name", "title", "description", "state")
    /**
     * This one adapter serves all four required text properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Kept apart from stringAdapter because description is the one property the read path lets
     * stay null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "description"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "state"
    )

    override fun toString(): String {
        // 41 is only the initial builder capacity, matching the 41 characters of
        // "GeneratedJsonAdapter(NotificationChannel)" (21 + 19 + 1).
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("NotificationChannel")
            append(')')
        }
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): NotificationChannel {
        // Each variable starts null, so a null left after the loop means that key never appeared.
        var id: String? = null
        var appId: String? = null
        var gameApiName: String? = null
        var title: String? = null
        var description: String? = null
        var state: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so an extra field such as
                    // "color": "red" is ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a required key fails here, and the error names
                        // both the Kotlin property and the JSON key.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) {
                        throw Util.unexpectedNull("appId", "app_id", reader)
                    }
                }
                2 -> {
                    gameApiName = stringAdapter.fromJson(reader)
                    if (gameApiName == null) {
                        throw Util.unexpectedNull("gameApiName", "game_api_name", reader)
                    }
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                4 -> {
                    // There is no null check, so a null or absent description ends up as null in
                    // the result.
                    description = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    state = booleanAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its variable null and throws a missing-property
        // error here. A duplicated key just overwrites the earlier value.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (appId == null) {
            throw Util.missingProperty("appId", "app_id", reader)
        }
        if (gameApiName == null) {
            throw Util.missingProperty("gameApiName", "game_api_name", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }
        return NotificationChannel(
            id = id, appId = appId, gameApiName = gameApiName, title = title,
            description = description, state = state
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationChannel?) {
        // A null input is rejected rather than written as JSON null, so callers that need nullable
        // output must wrap this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("app_id")
        stringAdapter.toJson(writer, value.appId)
        writer.name("game_api_name")
        stringAdapter.toJson(writer, value.gameApiName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        // A null description goes through the nullable adapter; whether the key then appears with
        // null depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("state")
        booleanAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
