/*
 * Reads and writes Submit as a JSON object whose votes key holds an array of Vote objects and
 * whose user_uuid and username keys are optional strings. fromJson loops over the keys once,
 * storing each recognised value in a local, and constructs Submit only after the closing brace, so
 * key order in the input does not matter. Only votes is required: it is rejected when null or
 * absent. One String adapter serves both user_uuid and username.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmitJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<Submit>() {

    private val options: JsonReader.Options = JsonReader.Options.of("votes", "user_uuid", "username")
    /**
     * Built from a parameterized List<Vote> type, so each array element is read with whatever
     * adapter Moshi holds for Vote.
     */
    private val votesAdapter: JsonAdapter<List<Vote>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Vote::class.java
        ), emptySet(), "votes"
    )

    private val userUuidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userUuid")

    override fun fromJson(reader: JsonReader): Submit {
        reader.beginObject()

        var votes: List<Vote>? = null
        var userUuid: String? = null
        var username: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; indexes 0 to 2 follow
            // the order in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> votes = votesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("votes", "votes", reader)
                // Nullable fields: a JSON null or a missing key leaves the local null, which
                // Submit accepts.
                1 -> userUuid = userUuidAdapter.fromJson(reader)
                2 -> username = userUuidAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"user_uuid":"a"} passes through the loop but throws missingProperty here
        // because votes was never set.
        return Submit(
                votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
                userUuid = userUuid,
                username = username
        )
    }

    /**
     * A null Submit is rejected outright and must be wrapped with nullSafe() by the caller;
     * otherwise all three keys are emitted in options order.
     */
    override fun toJson(writer: JsonWriter, value: Submit?) {
        if (value == null) {
            throw java.lang.NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("votes")
        votesAdapter.toJson(writer, value.votes)
        writer.name("user_uuid")
        userUuidAdapter.toJson(writer, value.userUuid)
        writer.name("username")
        userUuidAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Submit)"
    }
}
