/*
 * Converts StoredAnswerData to and from a JSON object with the keys answerId, answer and votes,
 * reading the keys in any order and writing them in that fixed order.
 */
package com.bradara.features.eidos.api.repository.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StoredAnswerDataJsonAdapter(moshi: Moshi) : JsonAdapter<StoredAnswerData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answerId", "answer", "votes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "votes")

    override fun fromJson(reader: JsonReader): StoredAnswerData {
        reader.beginObject()
        var answerId: String? = null
        var answer: String? = null
        var votes: Int? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once rather than being stored.
                0 -> answerId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
                        "answerId", reader)
                1 -> answer = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
                        reader)
                2 -> votes = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes",
                        reader)
                -1 -> {
                    // Unknown keys are skipped with their values, e.g. an extra "x": 1 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the object throw only after the whole object has been read.
        return StoredAnswerData(answerId ?: throw Util.missingProperty("answerId",
                "answerId",
                reader),
                answer ?: throw Util.missingProperty("answer", "answer", reader),
                votes ?: throw Util.missingProperty("votes", "votes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoredAnswerData?) {
        if (value_ == null) {
            // Null input is rejected; writing nullable values needs the adapter wrapped with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answerId")
        this.stringAdapter.toJson(writer, value_.answerId)
        writer.name("answer")
        this.stringAdapter.toJson(writer, value_.answer)
        writer.name("votes")
        intAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoredAnswerData)"
    }
}
