/*
 * Reads and writes WinnerWrapper, whose aggregate and match entries are both optional Winner
 * objects handled by one shared adapter. Unknown keys are skipped, and a key that is absent or
 * null leaves its field null, so fromJson does no required-field checks of its own.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WinnerWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<WinnerWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aggregate",
        "match"
    )

    /**
     * One Winner adapter serves both keys, and its result may be null.
     */
    private val winnerAdapter: JsonAdapter<WinnerWrapper.Winner?> =
        moshi.adapter(
            WinnerWrapper.Winner::class.java,
            emptySet(), "aggregate"
        )

    override fun fromJson(reader: JsonReader): WinnerWrapper? {

        var aggregate: WinnerWrapper.Winner? = null
        var match: WinnerWrapper.Winner? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> aggregate = this.winnerAdapter.fromJson(reader)

                1 -> match = this.winnerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"match": {...}} yields a WinnerWrapper whose aggregate is null.
        return WinnerWrapper(aggregate, match)
    }

    /**
     * Writes both names in a fixed order, aggregate first.
     */
    override fun toJson(writer: JsonWriter, value_: WinnerWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregate")
        winnerAdapter.toJson(writer, value_.aggregate)
        writer.name("match")
        winnerAdapter.toJson(writer, value_.regular)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WinnerWrapper)"
    }
}
