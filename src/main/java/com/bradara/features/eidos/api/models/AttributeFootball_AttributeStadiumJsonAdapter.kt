/*
 * Converts AttributeFootball.AttributeStadium to and from a JSON object with two required string
 * keys, stadiumId and stadiumName. fromJson accepts the keys in any order and rejects an explicit
 * null as soon as a key is read. After endObject it rejects any key that never appeared, so a
 * stadium is built only when both values are present.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.AttributeFootball.AttributeStadium

class AttributeFootball_AttributeStadiumJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStadium>() {
    /**
     * Index 0 is stadiumId and index 1 is stadiumName, matching the branches in fromJson.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "stadiumId", "stadiumName"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "stadiumId"
    )

    override fun fromJson(reader: JsonReader): AttributeStadium {
        reader.beginObject()
        var stadiumId: String? = null
        var stadiumName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Util.unexpectedNull raises a JsonDataException that names the field and the
                // reader path, for example for {"stadiumId":null}.
                0 -> stadiumId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stadiumId", "stadiumId", reader)
                1 -> stadiumName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stadiumName", "stadiumName", reader)
            }
        }

        reader.endObject()
        // Missing keys are detected here: {"stadiumId":"s1"} passes the loop but fails on
        // stadiumName.
        return AttributeStadium(
            stadiumId = stadiumId ?: throw Util.missingProperty("stadiumId", "stadiumId", reader),
            stadiumName = stadiumName ?: throw Util.missingProperty("stadiumName", "stadiumName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStadium?) {
        // A null input is refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stadiumId")
        stringAdapter.toJson(writer, value_.stadiumId)
        writer.name("stadiumName")
        stringAdapter.toJson(writer, value_.stadiumName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeFootball.AttributeStadium)"
}
