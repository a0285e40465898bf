/*
 * Converts a UserData to and from a JSON object with seven snake_case keys. id, username, level,
 * level_name and level_color are required and must not be null; ref_id and avatar_url may be null
 * or absent. fromJson stores each matched key in a nullable local, consumes unknown keys, and
 * checks the required locals only after endObject, just before calling the constructor. toJson
 * writes every key in the order of the options table. A String adapter and a nullable String
 * adapter are shared across all the text fields.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserData>() {
    /**
     * selectName maps these names to the indexes 0 through 6 that the cases in fromJson use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "username",
            "level", "level_name", "level_color", "avatar_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "refId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "username")

    /**
     * The capacity of 30 is the exact length of "GeneratedJsonAdapter(UserData)".
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

    public override fun fromJson(reader: JsonReader): UserData {
        var id: Int? = null
        var refId: String? = null
        var username: String? = null
        // level is kept as a String like the other text fields, so a JSON number under "level" is
        // handled by the String adapter rather than read as an int.
        var level: String? = null
        var levelName: String? = null
        var levelColor: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                // A null or missing ref_id leaves refId null, and no error is raised.
                1 -> refId = nullableStringAdapter.fromJson(reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username", "username", reader)
                // A null value for any of these four text keys throws JsonDataException with both
                // the property name and the JSON name.
                3 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                    "level", reader)
                4 -> levelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "levelName", "level_name", reader)
                5 -> levelColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "levelColor", "level_color", reader)
                // avatar_url is optional in the same way as ref_id.
                6 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and the value of an unknown key keeps the reader
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key is repeated, the last value wins. A required key that never appeared throws
        // here, in parameter order.
        return UserData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId,
            username = username ?: throw Util.missingProperty("username", "username", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            levelName = levelName ?: throw Util.missingProperty("levelName", "level_name", reader),
            levelColor = levelColor ?: throw Util.missingProperty("levelColor", "level_color",
                reader),
            avatarUrl = avatarUrl
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserData?) {
        // A null UserData throws, so nullable use needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ref_id")
        // Both optional strings are written through the nullable adapter, so a null does not
        // throw.
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("level_name")
        stringAdapter.toJson(writer, value_.levelName)
        writer.name("level_color")
        stringAdapter.toJson(writer, value_.levelColor)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
