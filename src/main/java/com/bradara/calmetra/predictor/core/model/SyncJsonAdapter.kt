/*
 * Converts a Sync to and from a JSON object whose only key, "mhash", must be present and must hold
 * a non-null string. fromJson skips any other key, and toJson writes "mhash" alone.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sync>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mhash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "mhash")

    /**
     * The capacity of 26 is the exact length of "GeneratedJsonAdapter(Sync)".
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Sync").append(')')
    }

    public override fun fromJson(reader: JsonReader): Sync {
        var mhash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, while an object with no mhash key throws below. Both
                // cases fail before a Sync is created.
                0 -> mhash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mhash",
                    "mhash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed name and value together, so extra server fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sync(
            mhash = mhash ?: throw Util.missingProperty("mhash", "mhash", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Sync?) {
        // A null Sync throws. Callers that need to write nulls must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mhash")
        stringAdapter.toJson(writer, value_.mhash)
        writer.endObject()
    }
}
