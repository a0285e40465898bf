/*
 * Converts PollVoteBody to and from a JSON object with six string keys, five of them required and
 * calmeTraUserId optional. Both adapters are obtained from the Moshi instance once, when the
 * adapter is built, and reused on every call; stringAdapter serves all five required keys.
 * fromJson stores each key in a local nullable variable while walking the object, and checks for
 * absent keys only after endObject, so keys may arrive in any order. toJson always writes the keys
 * in one fixed order, whatever order they were read in.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollVoteBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollVoteBody>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on that order, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pollId",
        "nomineeId",
        "userId",
        "idProvider",
        "calmeTraUserId",
        "client",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pollId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "calmeTraUserId",
    )

    /**
     * A key that appears twice keeps its last value, because each branch simply reassigns. A key
     * present with JSON null fails at once through unexpectedNull, while a key never seen fails
     * through missingProperty when the object is built.
     */
    override fun fromJson(reader: JsonReader): PollVoteBody {
        var pollId: String? = null
        var nomineeId: String? = null
        var userId: String? = null
        var idProvider: String? = null
        var calmeTraUserId: String? = null
        var client: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, whatever shape those
                    // values have, so extra fields in the input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pollId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pollId",
                    "pollId",
                    reader,
                )
                1 -> nomineeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nomineeId",
                    "nomineeId",
                    reader,
                )
                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader,
                )
                3 -> idProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "idProvider",
                    "idProvider",
                    reader,
                )
                // calmeTraUserId is the only optional field. An explicit JSON null or a missing
                // key leaves it null, while the other five keys throw unexpectedNull on null.
                4 -> calmeTraUserId = nullableStringAdapter.fromJson(reader)
                5 -> client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client",
                    "client",
                    reader,
                )
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read, and the first absent
        // required key in argument order throws; for example, input holding only pollId fails on
        // nomineeId.
        return PollVoteBody(
            pollId = pollId ?: throw Util.missingProperty(
                "pollId",
                "pollId",
                reader,
            ),
            nomineeId = nomineeId ?: throw Util.missingProperty(
                "nomineeId",
                "nomineeId",
                reader,
            ),
            userId = userId ?: throw Util.missingProperty(
                "userId",
                "userId",
                reader,
            ),
            idProvider = idProvider ?: throw Util.missingProperty(
                "idProvider",
                "idProvider",
                reader,
            ),
            calmeTraUserId = calmeTraUserId,
            client = client ?: throw Util.missingProperty(
                "client",
                "client",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollVoteBody?) {
        if (value_ == null) {
            // A null PollVoteBody can't be written directly; callers that need a null written wrap
            // this adapter with nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pollId")
        stringAdapter.toJson(writer, value_.pollId)
        writer.name("nomineeId")
        stringAdapter.toJson(writer, value_.nomineeId)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("idProvider")
        stringAdapter.toJson(writer, value_.idProvider)
        writer.name("calmeTraUserId")
        // A null calmeTraUserId is written as a name followed by null. Whether the key shows up
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.calmeTraUserId)
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PollVoteBody").append(')')
    }
}
