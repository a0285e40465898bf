/*
 * Converts UserData to and from JSON with Moshi, handing the nested user and token values to
 * adapters taken from the supplied Moshi instance. Reading gathers each field into a local while
 * scanning the object and builds UserData only after the object closes, so a missing user fails at
 * that point. Writing emits both keys in a fixed order.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.core.library.model.Token
import com.bradara.calmetra.core.library.model.User

class UserDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserData>() {
    /**
     * Indexes 0 and 1 from selectName match the branches in fromJson, so reordering these names
     * would swap which adapter reads each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(User::class.java, emptySet(), "user")

    private val nullableTokenAdapter: JsonAdapter<Token?> =
        moshi.adapter(Token::class.java, emptySet(), "token")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

    override fun fromJson(reader: JsonReader): UserData {
        var user: User? = null
        var token: Token? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for user fails here, while an absent user key is only
                // caught after endObject.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                // A null or absent token both leave it null, and a repeated key keeps its last
                // value.
                1 -> token = nullableTokenAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserData(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            token = token,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("token")
        nullableTokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
