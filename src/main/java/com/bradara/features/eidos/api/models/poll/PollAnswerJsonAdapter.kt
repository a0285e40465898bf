/*
 * Converts a PollAnswer to and from a JSON object keyed id, text and votes. Reading collects each
 * recognized key into a local, in any order, and builds the answer only after the object closes.
 * Writing emits the three keys in a fixed order through the same field adapters.
 */
package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [PollAnswer].
 */
class PollAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<PollAnswer>() {

    /**
     * Indices in this table must match the when branches in fromJson: 0 is id, 1 is text, 2 is
     * votes.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "text", "votes")
    /**
     * One string adapter serves both id and text, although it is looked up under the id name.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "votes")

    override fun fromJson(reader: JsonReader): PollAnswer {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        var votes: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with an error naming the field; a
                // repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

                2 -> votes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and its
                    // value are both skipped; for {"id":"a","text":"Yes","votes":3,"x":1} only x
                    // is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object fails here instead, and the error names the missing
        // property.
        return PollAnswer(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PollAnswer?) {
        // Writing a null answer throws; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("votes")
        intAdapter.toJson(writer, value.votes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollAnswer)"
}
