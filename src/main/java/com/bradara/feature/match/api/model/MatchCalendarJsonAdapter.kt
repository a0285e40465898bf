/*
 * Converts a MatchCalendar to and from JSON with Moshi, reading its single data key through a list
 * adapter that in turn reads each element as a MatchCalendarDay. The data key is required and may
 * not be null, while any other key is skipped. Errors raised by an element, such as a day missing
 * its date, surface from the list adapter during the read of data.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [MatchCalendar].
 */
internal class MatchCalendarJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MatchCalendar>() {

    private val options = JsonReader.Options.of(
            "data"
    )

    /**
     * Types.newParameterizedType builds List<MatchCalendarDay> at runtime so Moshi can find an
     * adapter for the generic list.
     */
    private val dataAdapter: JsonAdapter<List<MatchCalendarDay>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, MatchCalendarDay::class.java),
            emptySet(),
            "data"
    )

    override fun fromJson(reader: JsonReader): MatchCalendar? {
        var data: List<MatchCalendarDay>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without data, such as {}, reaches this point with data still null and throws
        // missingProperty.
        return MatchCalendar(
                data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: MatchCalendar?) {
        // Null input throws; wrap the adapter with nullSafe to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MatchCalendar)"
    }
}
