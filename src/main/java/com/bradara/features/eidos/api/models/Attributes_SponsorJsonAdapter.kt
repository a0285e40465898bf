/*
 * Converts Attributes.Sponsor to and from a JSON object holding one required sponsorCode string.
 * The sponsors list adapter in AttributesJsonAdapter reaches this class through the same Moshi,
 * because Sponsor carries @JsonClass(generateAdapter = true). Reading keeps the value in a local
 * and builds Sponsor after the closing brace, while writing emits exactly one key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.Attributes.Sponsor

@Suppress(
    "DEPRECATION",
    "ObjectLiteralToLambda",
    "UNCHECKED_CAST",
    "ConvertArgumentToSet",
    "SpellCheckingInspection"
)
class Attributes_SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sponsorCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sponsorCode")

    override fun fromJson(reader: JsonReader): Sponsor {
        reader.beginObject()
        var sponsorCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"sponsorCode":"A","x":1} yields Sponsor("A") with x skipped, while
                // {"sponsorCode":null} fails right here.
                0 -> sponsorCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsorCode", "sponsorCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without the key, such as {}, is caught only here, after the object has been
        // closed.
        return Sponsor(sponsorCode = sponsorCode
            ?: throw Util.missingProperty("sponsorCode", "sponsorCode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Sponsor?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sponsorCode")
        stringAdapter.toJson(writer, value_.sponsorCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Attributes.Sponsor)"
}
