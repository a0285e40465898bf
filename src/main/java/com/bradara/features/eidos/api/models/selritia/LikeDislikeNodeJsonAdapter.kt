/*
 * Reads and writes LikeDislikeNode as a JSON object keyed reactionsStartDate and reactionsEndDate.
 * Both values pass through a Date adapter obtained from the supplied Moshi, so the date format on
 * the wire is whatever that Date adapter reads and writes. fromJson throws on a null value or a
 * missing key. toJson always writes the start date before the end date.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

@OptIn(ExperimentalStdlibApi::class)
internal class LikeDislikeNodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeDislikeNode>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reactionsStartDate",
        "reactionsEndDate",
    )

    /**
     * This adapter is resolved once, at construction, and then used for both date fields in both
     * directions.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "reactionsStartDate",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(LikeDislikeNode)"
    }

    override fun fromJson(reader: JsonReader): LikeDislikeNode? {
        var reactionsStartDate: Date? = null
        var reactionsEndDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 is reactionsStartDate and branch 1 is reactionsEndDate, following the order
            // in options. If a key repeats, the last value read is kept.
            when (reader.selectName(options)) {
                0 -> {
                    reactionsStartDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reactionsStartDate",
                        "reactionsStartDate",
                        reader,
                    )
                }

                1 -> {
                    reactionsEndDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reactionsEndDate",
                        "reactionsEndDate",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only presence and non-null values are enforced here. Nothing compares the two dates with
        // each other.
        return LikeDislikeNode(
            reactionsStartDate = reactionsStartDate ?: throw Util.missingProperty(
                    "reactionsStartDate",
                    "reactionsStartDate",
                    reader
                ),
            reactionsEndDate = reactionsEndDate ?: throw Util.missingProperty(
                    "reactionsEndDate",
                    "reactionsEndDate",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: LikeDislikeNode?) {
        // Null is rejected, so a caller that may hold a null LikeDislikeNode must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reactionsStartDate")
        dateAdapter.toJson(writer, value.reactionsStartDate)
        writer.name("reactionsEndDate")
        dateAdapter.toJson(writer, value.reactionsEndDate)
        writer.endObject()
    }
}
