/*
 * Reads and writes BroadcasterResponse as a JSON object with one required data array. Each element
 * is handed to the MatchBroadcasterCollection adapter that Moshi resolves. Keys may come in any
 * order, and extra keys are ignored.
 */
package com.bradara.features.broadcasters.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BroadcasterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BroadcasterResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Looks up a List adapter through Moshi, so elements are parsed by whichever adapter is
     * registered for MatchBroadcasterCollection.
     */
    val dataAdapter: JsonAdapter<List<MatchBroadcasterCollection>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MatchBroadcasterCollection::class.java
        ),
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): BroadcasterResponse {
        var data_: List<MatchBroadcasterCollection>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so {"data":[],"meta":1}
                    // reads as data being an empty list.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null throws here, and an absent key throws after the loop, so both
                // cases fail rather than producing a response.
                0 ->
                    data_ = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return BroadcasterResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BroadcasterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BroadcasterResponse)"
}
