/*
 * Reads and writes a StoredPollData as a JSON object with six keys, passing each value to a field
 * adapter taken from the Moshi instance at construction. Reading matches each key against a
 * prebuilt option table by index and skips unknown keys. Values are collected in local variables,
 * and the object is built only after the closing brace, so a required key that is absent or null
 * raises an error naming the field. Writing emits the keys in a fixed order and rejects a null
 * root value.
 */
package com.bradara.features.eidos.api.repository.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This class can be used to convert instances of [StoredPollData] to/from json representations.
 */
internal class StoredPollDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoredPollData>() {

    /**
     * The order of these names fixes the indices that selectName returns (pollId is 0, totalVotes
     * is 5), and those indices must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pollId",
        "nodeId",
        "question",
        "votedAnswerId",
        "answers",
        "totalVotes",
    )

    /**
     * One adapter serves all three required string fields; fromJson treats a null result from it
     * as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pollId",
    )

    /**
     * This uses the same String type as stringAdapter, but its null result is kept, because
     * votedAnswerId may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "votedAnswerId",
    )

    /**
     * The type is built as List<StoredAnswerData>, so each element is converted by whatever
     * adapter Moshi resolves for StoredAnswerData.
     */
    private val answersAdapter: JsonAdapter<List<StoredAnswerData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StoredAnswerData::class.java,
        ),
        emptySet(),
        "answers",
    )

    /**
     * This uses the primitive int class; a JSON null for totalVotes is rejected in fromJson rather
     * than becoming zero.
     */
    private val totalVotesAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "totalVotes",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"StoredPollData"})"

    /**
     * A key that is present with a null value throws unexpectedNull at once, while an absent
     * required key throws missingProperty only after endObject. A repeated key overwrites the
     * earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): StoredPollData {
        reader.beginObject()
        var pollId: String? = null
        var nodeId: String? = null
        var question: String? = null
        var votedAnswerId: String? = null
        var answers: List<StoredAnswerData>? = null
        var totalVotes: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name matched no option; both the name and its value
                    // are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> pollId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pollId",
                    "pollId",
                    reader,
                )

                1 -> nodeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nodeId",
                    "nodeId",
                    reader,
                )

                2 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "question",
                    "question",
                    reader,
                )

                // There is no null check here, so an explicit null and an absent key both leave
                // votedAnswerId null.
                3 -> votedAnswerId = nullableStringAdapter.fromJson(reader)

                4 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "answers",
                    "answers",
                    reader,
                )

                5 -> totalVotes = totalVotesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalVotes",
                    "totalVotes",
                    reader,
                )
            }
        }
        reader.endObject()
        // For example, {"pollId":"p","nodeId":"n","question":"q","answers":[],"totalVotes":0}
        // builds a poll whose votedAnswerId is null, while dropping totalVotes from it throws
        // missingProperty for totalVotes.
        return StoredPollData(
            pollId = pollId ?: throw Util.missingProperty("pollId", "pollId", reader),
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            votedAnswerId = votedAnswerId,
            answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
            totalVotes = totalVotes ?: throw Util.missingProperty(
                "totalVotes",
                "totalVotes",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: StoredPollData?) {
        if (value == null) {
            // This adapter handles only non-null values; a null must go through a nullable wrapper
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written as literals and must stay in step with the names in options that
        // are used for reading.
        writer.beginObject()
        writer.name("pollId")
        stringAdapter.toJson(writer, value.pollId)
        writer.name("nodeId")
        stringAdapter.toJson(writer, value.nodeId)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("votedAnswerId")
        nullableStringAdapter.toJson(writer, value.votedAnswerId)
        writer.name("answers")
        answersAdapter.toJson(writer, value.answers)
        writer.name("totalVotes")
        totalVotesAdapter.toJson(writer, value.totalVotes)
        writer.endObject()
    }
}
