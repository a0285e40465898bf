/*
 * Reads and writes EventCompanionTargetedMessage as a JSON object with one required key, regions,
 * whose string list is converted by a list adapter obtained from Moshi. fromJson skips unknown
 * keys and builds the object only after the loop. toJson always writes exactly that one key.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventCompanionTargetedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<EventCompanionTargetedMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regions")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "regions")

    override fun toString(): String {
        // The capacity of 51 is the exact length of
        // "GeneratedJsonAdapter(EventCompanionTargetedMessage)".
        return buildString(51) { append("GeneratedJsonAdapter(").append("EventCompanionTargetedMessage").append(')') }
    }

    override fun fromJson(reader: JsonReader): EventCompanionTargetedMessage {
        var regions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull, while an absent key fails after
                // the loop with missingProperty. A repeated key keeps the last value read.
                0 -> regions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regions", "regions", reader)
            }
        }
        reader.endObject()
        return EventCompanionTargetedMessage(regions ?: throw Util.missingProperty("regions", "regions", reader))
    }

    override fun toJson(writer: JsonWriter, value_: EventCompanionTargetedMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regions")
        listOfStringAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }
}
