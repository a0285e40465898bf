/*
 * Converts a PollDetail to and from a JSON object with five keys, with PollAnswer objects nested
 * under answers. Reading fills one local per key, in any order, and hands the answers array to a
 * list adapter resolved for List<PollAnswer>. The detail is built only after the object closes.
 * Writing emits the keys in a fixed order.
 */
package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [PollDetail].
 */
class PollDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PollDetail>() {

    /**
     * Position in this table is the index selectName returns, so reordering it means renumbering
     * the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "pollId",
        "nodeId",
        "question",
        "answers",
        "totalVotes",
    )
    /**
     * One string adapter serves pollId, nodeId and question alike.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "pollId")
    /**
     * The parameterized type makes Moshi supply a list adapter that reads and writes each element
     * through the adapter for PollAnswer.
     */
    val answerAdapter: JsonAdapter<List<PollAnswer>?> = moshi.adapter<List<PollAnswer>?>(
        Types.newParameterizedType(List::class.java, PollAnswer::class.java),
        emptySet(),
        "answers",
    )
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "totalVotes")

    override fun fromJson(reader: JsonReader): PollDetail {
        reader.beginObject()
        var pollId: String? = null
        var nodeId: String? = null
        var question: String? = null
        var answers: List<PollAnswer>? = null
        var totalVotes: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pollId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollId", "pollId", reader)

                1 -> nodeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)

                2 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)

                // A null answers array is rejected, but an empty array yields an empty list.
                3 -> answers = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)

                4 -> totalVotes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVotes", "totalVotes", reader)

                -1 -> {
                    // Unknown keys are skipped together with their whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key absent from the input throws missingProperty with that key's name;
        // when several are absent, the first one in this order is reported.
        return PollDetail(
            pollId = pollId ?: throw Util.missingProperty("pollId", "pollId", reader),
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
            totalVotes = totalVotes ?: throw Util.missingProperty("totalVotes", "totalVotes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PollDetail?) {
        // Writing a null detail throws; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pollId")
        stringAdapter.toJson(writer, value.pollId)
        writer.name("nodeId")
        stringAdapter.toJson(writer, value.nodeId)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("answers")
        // Each answer is written as a nested object in list order.
        answerAdapter.toJson(writer, value.answers)
        writer.name("totalVotes")
        intAdapter.toJson(writer, value.totalVotes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollDetail)"
}
