/*
 * Converts a Sentinel to and from a JSON object that holds a string under "f" and an int under
 * "s", and both keys are required. fromJson matches each key against the options table, stores its
 * value in a local, and builds the Sentinel only after the object is closed. toJson writes both
 * keys back in a fixed order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SentinelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sentinel>() {
    /**
     * The position of each name here is the index that selectName returns: 0 for "f" and 1 for
     * "s".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("f", "s")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "f")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "s")

    /**
     * The capacity of 30 is the exact length of "GeneratedJsonAdapter(Sentinel)", so the builder
     * never has to grow.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Sentinel").append(')')
    }

    public override fun fromJson(reader: JsonReader): Sentinel {
        var f: String? = null
        var s: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once. A key that never appears is caught
                // only later, when the Sentinel is built.
                0 -> f = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("f", "f", reader)
                1 -> s = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value of an unrecognised key are both consumed, so the
                    // reader stays on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read wins, because each occurrence
        // overwrites the local.
        return Sentinel(
            f = f ?: throw Util.missingProperty("f", "f", reader),
            s = s ?: throw Util.missingProperty("s", "s", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Sentinel?) {
        // This adapter rejects a null value. Callers that need nulls must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("f")
        stringAdapter.toJson(writer, value_.f)
        writer.name("s")
        intAdapter.toJson(writer, value_.s)
        writer.endObject()
    }
}
