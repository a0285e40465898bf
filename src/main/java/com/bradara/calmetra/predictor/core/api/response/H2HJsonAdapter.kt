/*
 * Maps H2H to and from a JSON object whose "user" and "opponent_user" keys each hold an H2HUser.
 * Both keys are parsed and written through one shared H2HUser adapter. Both keys are required and
 * must not be null, and unknown keys are skipped.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.H2HUser

class H2HJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<H2H>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "opponent_user")
    /**
     * This one adapter serves both fields. The "user" argument only labels this field in lookup
     * error messages.
     */
    private val h2HUserAdapter: JsonAdapter<H2HUser> = moshi.adapter(H2HUser::class.java, emptySet(), "user")

    override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(H2H)") }

    override fun fromJson(jsonReader: JsonReader): H2H {
        var user: H2HUser? = null
        var opponentUser: H2HUser? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                // A null under either key throws at once, and the error names both the Kotlin
                // property and the JSON key.
                0 ->
                    user =
                        h2HUserAdapter.fromJson(jsonReader)
                            ?: throw Util.unexpectedNull("user", "user", jsonReader)
                1 ->
                    opponentUser =
                        h2HUserAdapter.fromJson(jsonReader)
                            ?: throw Util.unexpectedNull("opponentUser", "opponent_user", jsonReader)
            }
        }
        jsonReader.endObject()
        // user is checked first, so when both keys are missing the error names only "user".
        if (user == null) {
            throw Util.missingProperty("user", "user", jsonReader)
        }
        if (opponentUser != null) {
            return H2H(user, opponentUser)
        } else {
            throw Util.missingProperty("opponentUser", "opponent_user", jsonReader)
        }
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        h2H: H2H?,
    ) {
        if (h2H == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names the reader accepts, so toJson output can be read
        // back by fromJson.
        jsonWriter.beginObject()
        jsonWriter.name("user")
        h2HUserAdapter.toJson(jsonWriter, h2H.user)
        jsonWriter.name("opponent_user")
        h2HUserAdapter.toJson(jsonWriter, h2H.opponentUser)
        jsonWriter.endObject()
    }
}
