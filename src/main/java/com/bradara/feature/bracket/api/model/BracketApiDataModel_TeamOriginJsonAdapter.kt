/*
 * Reads and writes BracketApiDataModel.TeamOrigin as a JSON object with one required string key,
 * sourceMatchId. fromJson scans the object, gives the matching value to a String adapter from the
 * shared Moshi, and skips every other key together with its value. The instance is constructed
 * only after endObject, so a missing key is reported once the object has been fully read.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BracketApiDataModel_TeamOriginJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BracketApiDataModel.TeamOrigin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sourceMatchId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sourceMatchId")

    public override fun fromJson(reader: JsonReader): BracketApiDataModel.TeamOrigin {
        reader.beginObject()

        var sourceMatchId: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for sourceMatchId, the only entry in options, and -1 for any
            // other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for sourceMatchId is rejected here rather than stored.
                0 -> sourceMatchId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sourceMatchId", "sourceMatchId", reader)

                else -> { }
            }
        }
        reader.endObject()

        // An object such as {} or {"other":1} arrives here with sourceMatchId still null and fails
        // with missingProperty.
        return BracketApiDataModel.TeamOrigin(
            sourceMatchId = sourceMatchId ?: throw Util.missingProperty("sourceMatchId", "sourceMatchId",
                    reader),
        )
    }

    /**
     * Output is always an object with exactly the one sourceMatchId key.
     */
    public override fun toJson(writer: JsonWriter, value_: BracketApiDataModel.TeamOrigin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourceMatchId")
        stringAdapter.toJson(writer, value_.sourceMatchId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BracketApiDataModel.TeamOrigin").append(')')
    }
}
