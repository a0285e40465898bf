/*
 * Converts PollVoteBody to and from a JSON object whose keys match its five property names.
 * fromJson walks the object key by key and matches each key against options. It reads each value
 * with the one shared String adapter into a local variable, and builds the body only after the
 * object closes. toJson writes the same five keys in a fixed order. In both directions every field
 * must be present and non-null, and a JSON null or a missing key ends in a thrown exception rather
 * than a partial object.
 */
package com.bradara.features.eidos.api.models.poll.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollVoteBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollVoteBody>() {
    /**
     * Key order here sets the indexes that selectName returns, so the when branches in fromJson
     * must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "siteName",
            "pollId",
            "answerId",
            "nodeId",
            "client",
        )

    /**
     * One adapter serves all five fields because they share the String type and carry no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "siteName",
        )

    override fun fromJson(reader: JsonReader): PollVoteBody? {
        reader.beginObject()

        var siteName: String? = null
        var pollId: String? = null
        var answerId: String? = null
        var nodeId: String? = null
        var client: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown key, so both the name and its value,
                    // including any nested object or array, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins, while
                // a JSON null throws at once.
                0 ->
                    siteName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "siteName",
                            "siteName",
                            reader,
                        )

                1 ->
                    pollId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pollId",
                            "pollId",
                            reader,
                        )

                2 ->
                    answerId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "answerId",
                            "answerId",
                            reader,
                        )

                3 ->
                    nodeId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nodeId",
                            "nodeId",
                            reader,
                        )

                4 ->
                    client =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "client",
                            "client",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read; for example, a body
        // without nodeId throws a missing-property error naming nodeId.
        return PollVoteBody(
            siteName = siteName ?: throw Util.missingProperty("siteName", "siteName", reader),
            pollId = pollId ?: throw Util.missingProperty("pollId", "pollId", reader),
            answerId = answerId ?: throw Util.missingProperty("answerId", "answerId", reader),
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
            client = client ?: throw Util.missingProperty("client", "client", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        pollVoteBody: PollVoteBody?,
    ) {
        if (pollVoteBody == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("siteName")
        stringAdapter.toJson(writer, pollVoteBody.siteName)
        writer.name("pollId")
        stringAdapter.toJson(writer, pollVoteBody.pollId)
        writer.name("answerId")
        stringAdapter.toJson(writer, pollVoteBody.answerId)
        writer.name("nodeId")
        stringAdapter.toJson(writer, pollVoteBody.nodeId)
        writer.name("client")
        stringAdapter.toJson(writer, pollVoteBody.client)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollVoteBody)"
}
