/*
 * Reads and writes Poll.ClientVote as a JSON object holding a required client string and a
 * required integer voteCount. fromJson gathers the two keys in any order, skips unknown ones and
 * checks that both are present only after the object closes; toJson always writes client first,
 * then voteCount.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Poll_ClientVoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll.ClientVote>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client",
        "voteCount",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "client",
    )

    /**
     * javaPrimitiveType asks Moshi for the adapter of the primitive int rather than the boxed
     * Integer; the elvis checks below still guard against a null result before it reaches the
     * non-null constructor parameter.
     */
    private val voteCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "voteCount",
    )

    override fun fromJson(reader: JsonReader): Poll.ClientVote {
        var client: String? = null
        var voteCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client",
                    "client",
                    reader,
                )
                // A voteCount key that yields no number throws unexpectedNull here, while a
                // voteCount key that is absent altogether is caught later by missingProperty.
                1 -> voteCount = voteCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "voteCount",
                    "voteCount",
                    reader,
                )
            }
        }
        reader.endObject()
        return Poll.ClientVote(
            client = client ?: throw Util.missingProperty(
                "client",
                "client",
                reader,
            ),
            voteCount = voteCount ?: throw Util.missingProperty(
                "voteCount",
                "voteCount",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poll.ClientVote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.name("voteCount")
        voteCountAdapter.toJson(writer, value_.voteCount)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the finished text: 21 characters for the prefix,
     * 15 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Poll.ClientVote").append(')')
    }
}
