/*
 * Reads and writes Token as a JSON object with snake_case keys. A String adapter and a primitive
 * Long adapter, both taken from the given Moshi, handle every field. fromJson gathers values in
 * any key order into nullable locals and builds Token only after the object closes, so an absent
 * or null field fails with a named error. toJson writes all five keys in a fixed order.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {

    /**
     * Indices 0 to 4 of this list match the when branches in fromJson, so reordering it means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token_type",
        "expires_in",
        "access_token",
        "refresh_token",
        "refresh_expires_in"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tokenType"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "expiresIn"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Token)"
    }

    override fun fromJson(reader: JsonReader): Token {
        reader.beginObject()

        var tokenType: String? = null
        var expiresIn: Long? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var refreshExpiresIn: Long? = null

        // A repeated key is accepted, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once instead of counting as
                // absent.
                0 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                1 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                2 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                4 -> refreshExpiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshExpiresIn", "refresh_expires_in", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared throws a missing-property error naming both the Kotlin and the
        // JSON name.
        return Token(
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            refreshExpiresIn = refreshExpiresIn ?: throw Util.missingProperty("refreshExpiresIn", "refresh_expires_in", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Token?) {
        // A null value is refused here, so callers writing nullable tokens must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("refresh_expires_in")
        longAdapter.toJson(writer, value.refreshExpiresIn)
        writer.endObject()
    }
}
