/*
 * Converts AttributeFootball.AttributeVenue to and from a JSON object with two required string
 * keys, venueId and venueName. It checks input in the same two stages as the stadium adapter: an
 * explicit null fails as each value is read, and an absent key fails when the venue is constructed
 * after endObject.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.AttributeFootball.AttributeVenue

class AttributeFootball_AttributeVenueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeVenue>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "venueId", "venueName"
    )

    /**
     * A single string adapter handles both fields, and its null result for a JSON null is what the
     * elvis checks below catch.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "venueId"
    )

    override fun fromJson(reader: JsonReader): AttributeVenue {
        reader.beginObject()
        var venueId: String? = null
        var venueName: String? = null

        while (reader.hasNext()) {
            // Unrecognized keys return -1 and are skipped together with their values, including
            // nested objects.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If venueId appears twice, the later value replaces the earlier one.
                0 -> venueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("venueId", "venueId", reader)
                1 -> venueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("venueName", "venueName", reader)
            }
        }

        reader.endObject()
        // An empty object {} fails on venueId first, because the arguments are checked in order.
        return AttributeVenue(
            venueId = venueId ?: throw Util.missingProperty("venueId", "venueId", reader),
            venueName = venueName ?: throw Util.missingProperty("venueName", "venueName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeVenue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written in option order, venueId before venueName.
        writer.name("venueId")
        stringAdapter.toJson(writer, value_.venueId)
        writer.name("venueName")
        stringAdapter.toJson(writer, value_.venueName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeFootball.AttributeVenue)"
}
