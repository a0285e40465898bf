/*
 * Converts the result wrapper to and from JSON as an object with one result key, which holds an
 * array of PollDetail objects. The list adapter reads and writes each element through the adapter
 * Moshi supplies for PollDetail, which in turn handles the nested answers.
 */
package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [PollDetailListResponse].
 */
class PollDetailListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PollDetailListResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of("result")
    val pollAdapter: JsonAdapter<List<PollDetail>?> = moshi.adapter<List<PollDetail>?>(
        Types.newParameterizedType(List::class.java, PollDetail::class.java),
        emptySet(),
        "result",
    )

    override fun fromJson(reader: JsonReader): PollDetailListResponse {
        reader.beginObject()
        var result: List<PollDetail>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result array is rejected, and any other key is skipped below, so
                // {"result":[],"page":2} reads as an empty list.
                0 -> result = pollAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without result, such as {}, fails here rather than producing an empty list.
        return PollDetailListResponse(result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: PollDetailListResponse?) {
        // A null wrapper cannot be written unless this adapter is wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        pollAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollDetailListResponse)"
}
