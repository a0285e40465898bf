/*
 * Reads and writes Vote as a JSON object with the keys uuid, vote and order, all required.
 * fromJson scans the object once, matching keys by their index in options, and builds Vote only
 * after endObject, so the keys may come in any order and extra keys are ignored. A single String
 * adapter handles both uuid and vote, and an Int adapter handles order. Both are created once from
 * the given Moshi and shared by reading and writing.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoteJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<Vote>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "vote", "order")
    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "order")

    override fun fromJson(reader: JsonReader): Vote {
        reader.beginObject()

        // Null in these locals after the loop means the key was absent; a duplicate key keeps the
        // last value seen.
        var uuid: String? = null
        var vote: String? = null
        var order: Int? = null

        while (reader.hasNext()) {
            // -1 marks a key outside options, which is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any key present with JSON null fails immediately through unexpectedNull, naming
                // both the Kotlin property and the JSON key.
                0 -> uuid = uuidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> vote = uuidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vote", "vote", reader)
                2 -> order = orderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
            }
        }
        reader.endObject()
        // Example: {"uuid":"x","vote":"y"} reaches here with order still null and throws
        // missingProperty for order.
        return Vote(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                vote = vote ?: throw Util.missingProperty("vote", "vote", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    /**
     * A null Vote is rejected outright; otherwise uuid, vote and order are written in that order.
     */
    override fun toJson(writer: JsonWriter, value: Vote?) {
        if (value == null) {
            throw java.lang.NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.name("vote")
        uuidAdapter.toJson(writer, value.vote)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Vote)"
    }
}
