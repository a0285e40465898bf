/*
 * Reads and writes FormGuideMatchDTO.KickOffTime as a JSON object with a single required "date"
 * key, and leaves the Date conversion itself to the adapter obtained from Moshi.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class FormGuideMatchDTO_KickOffTimeJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatchDTO.KickOffTime>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date")
    /**
     * Requested from Moshi at construction, so the Moshi instance passed in must be able to supply
     * an adapter for Date.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): FormGuideMatchDTO.KickOffTime? {
        reader.beginObject()
        var date: Date? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here, so date can still be null after the loop only when
                // the key never appeared.
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
            }
        }
        reader.endObject()

        // {} fails as a missing "date", while {"date":null} has already failed above as an
        // unexpected null.
        return date?.let { FormGuideMatchDTO.KickOffTime(it) } ?: throw Util.missingProperty("date", "date", reader)
    }

    /**
     * Null is refused; the object written always contains exactly the "date" key.
     */
    override fun toJson(writer: JsonWriter, kickOffTime: FormGuideMatchDTO.KickOffTime?) {
        if (kickOffTime == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        kickOffTime.let { k ->
            writer.beginObject()
            writer.name("date")
            dateAdapter.toJson(writer, k.date)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatchDTO.KickOffTime)"
}
