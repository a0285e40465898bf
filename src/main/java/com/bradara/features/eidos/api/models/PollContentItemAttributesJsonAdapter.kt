/*
 * Converts PollContentItemAttributes to and from a JSON object with the single key "data-poll-id".
 * fromJson scans the object's keys, passes a matching value to a String adapter from Moshi and
 * skips all others. A missing key, an explicit null and an empty object therefore all yield a null
 * pollId. toJson rejects a null attributes object, while a null pollId is passed on to the String
 * adapter, so whether the key appears depends on the writer's null handling.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PollContentItemAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollContentItemAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data-poll-id")

    private val pollIdAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "pollId",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PollContentItemAttributes {
        var pollId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here because pollId is nullable. A repeated key
                    // overwrites the earlier value.
                    pollId = pollIdAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PollContentItemAttributes(
            pollId = pollId,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PollContentItemAttributes?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data-poll-id")
        pollIdAdapter.toJson(writer, value_.pollId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollContentItemAttributes)"
}
