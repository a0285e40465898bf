/*
 * Converts SelritiaPostSponsor to and from a JSON object with the single required key
 * lbPostSponsorCode. fromJson skips any other key and throws if the code is JSON null or never
 * appears. toJson writes that one key and rejects a null sponsor object.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SelritiaPostSponsorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelritiaPostSponsor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lbPostSponsorCode")

    private val sponsorCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sponsorCode")

    override fun fromJson(reader: JsonReader): SelritiaPostSponsor {
        reader.beginObject()
        var sponsorCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The error names both the property, sponsorCode, and the JSON key,
                    // lbPostSponsorCode, along with the reader's current path.
                    sponsorCode = sponsorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsorCode",
                        "lbPostSponsorCode", reader)
                }
            }
        }
        reader.endObject()
        // This check is reached only when the key never appeared. An empty string is accepted,
        // since only null is rejected.
        if (sponsorCode == null) {
            throw Util.missingProperty("sponsorCode", "lbPostSponsorCode", reader)
        }
        return SelritiaPostSponsor(
            sponsorCode = sponsorCode
        )
    }

    override fun toJson(writer: JsonWriter, value: SelritiaPostSponsor?) {
        // A null sponsor cannot be written by this adapter directly; callers need the nullSafe()
        // wrapper for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lbPostSponsorCode")
        sponsorCodeAdapter.toJson(writer, value.sponsorCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SelritiaPostSponsor)") }
}
