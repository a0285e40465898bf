/*
 * Reads and writes UserData as a JSON object whose only recognised key, "user", holds a nested
 * object parsed by the User adapter Moshi provides. Reading skips unknown keys and fails when
 * "user" is null or absent, and writing emits just that key.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(
        User::class.java,
        emptySet(),
        "user",
    )

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(UserData)") }

    override fun fromJson(reader: JsonReader): UserData {
        reader.beginObject() // beginObject
        var user: User? = null
        while (reader.hasNext()) { // hasNext
            when (reader.selectName(options)) { // selectName
                0 -> {
                    // The nested adapter consumes the whole "user" value before the loop moves on
                    // to the next key.
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // endObject
        // A still-null user here can only mean the key never appeared, because an explicit null
        // already threw inside the loop.
        val resolvedUser = user ?: throw Util.missingProperty("user", "user", reader)
        return UserData(resolvedUser)
    }

    /**
     * A null UserData is refused with an exception that points to nullSafe() as the way to write
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // beginObject
        writer.name("user") // name "user"
        userAdapter.toJson(writer, value_.user)
        writer.endObject() // endObject
    }
}
