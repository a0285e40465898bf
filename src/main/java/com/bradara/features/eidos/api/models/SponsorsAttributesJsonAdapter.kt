/*
 * Reads and writes SponsorsAttributes as a JSON object with a single required string key,
 * "sponsorCode". Unknown keys are skipped, and a repeated key keeps its last value. A JSON null
 * fails at the key, an absent key fails after the object closes, and toJson rejects a null value
 * before writing the one key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SponsorsAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<SponsorsAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sponsorCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sponsorCode")

    override fun fromJson(reader: JsonReader): SponsorsAttributes {
        reader.beginObject()
        var sponsorCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Example: {"sponsorCode": null} fails here, while {} passes the loop and fails at
                // the missing-property check below.
                0 -> sponsorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsorCode", "sponsorCode", reader)
            }
        }
        reader.endObject()
        return SponsorsAttributes(
            sponsorCode = sponsorCode ?: throw Util.missingProperty("sponsorCode",
                    "sponsorCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SponsorsAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsorCode")
        stringAdapter.toJson(writer, value_.sponsorCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SponsorsAttributes)"
}
