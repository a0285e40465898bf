/*
 * Converts a MatchCalendarDay to and from JSON with Moshi, using a Date adapter and an Int adapter
 * looked up from the given Moshi instance. Both properties are required, so fromJson rejects an
 * explicit null or a missing key for either of them, and toJson writes both names in the options
 * order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi JSON adapter for [MatchCalendarDay].
 */
internal class MatchCalendarDayJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MatchCalendarDay>() {

    /**
     * Index 0 is date and index 1 is numberOfMatches, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
            "date",
            "numberOfMatches"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "date")

    private val numberOfMatchesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "numberOfMatches")

    /**
     * Values are kept in nullable locals while reading so that a missing key can be caught after
     * endObject; for {"numberOfMatches":3} with no date, missingProperty throws.
     */
    override fun fromJson(reader: JsonReader): MatchCalendarDay? {
        var date: Date? = null
        var numberOfMatches: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either property throws unexpectedNull here rather than
                // producing a partial object.
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> numberOfMatches = numberOfMatchesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfMatches", "numberOfMatches", reader)
                -1 -> {
                    // An unknown name is skipped together with its value, so extra keys do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return MatchCalendarDay(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                numberOfMatches = numberOfMatches ?: throw Util.missingProperty("numberOfMatches", "numberOfMatches", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchCalendarDay?) {
        // A null value throws instead of writing JSON null; wrap the adapter with nullSafe for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("numberOfMatches")
        numberOfMatchesAdapter.toJson(writer, value_.numberOfMatches)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MatchCalendarDay)"
    }
}
