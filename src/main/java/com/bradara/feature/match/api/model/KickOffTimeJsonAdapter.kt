/*
 * Converts a KickOffTime to and from a JSON object where date is required and dateTime may be null
 * or absent. Both fields go through Date adapters obtained from the given Moshi instance, so that
 * instance must be able to supply one. fromJson gathers values while skipping unknown keys, then
 * checks date after endObject.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class KickOffTimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<KickOffTime>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "dateTime")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
                emptySet(),
                "date"
        )

    /**
     * This is the same Date lookup as dateAdapter, but typed nullable, since dateTime is the one
     * field whose null result is kept rather than rejected.
     */
    private val dateTimeAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
       emptySet(),
        "dateTime"
    )

    override fun fromJson(reader: JsonReader): KickOffTime {
        var date: Date? = null
        var dateTime: Date? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)

                // There is no null check here: a JSON null or a missing key both leave dateTime
                // null in the result.
                1 ->
                    dateTime = dateTimeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return KickOffTime(
            date
                ?: throw Util.missingProperty("date",
                    "date", reader),
            dateTime
        )
    }

    override fun toJson(writer: JsonWriter, value: KickOffTime?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")

        dateAdapter.toJson(writer, value.date)
        writer.name("dateTime")
        // The dateTime key is written even when the value is null, and what appears then depends
        // on dateTimeAdapter.
        dateTimeAdapter.toJson(
            writer,
            value.dateTime
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(KickOffTime)") }
}
