/*
 * Converts Version to and from JSON objects with the keys required and recommended, reading both
 * through one shared Int adapter. Parsing is strict: unknown keys are skipped, but a null value or
 * a missing key for either field throws, so a returned Version always has both numbers.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionJsonAdapter(moshi: Moshi) : JsonAdapter<Version>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "required",
            "recommended"
        )
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "required")

    override fun toString(): String {
        return buildString(29) { append("GeneratedJsonAdapter(Version)") }
    }

    override fun fromJson(reader: JsonReader): Version {
        var required: Int? = null
        var recommended: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and the loop moves on.
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    required = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, naming the property and the
                    // reader's path.
                    if (required == null) {
                        throw Util.unexpectedNull("required", "required", reader)
                    }
                }

                1 -> {
                    recommended = intAdapter.fromJson(reader)
                    if (recommended == null) {
                        throw Util.unexpectedNull("recommended", "recommended", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key that never appeared is reported only once the
        // whole object has been read.
        if (required == null) {
            throw Util.missingProperty("required", "required", reader)
        }
        if (recommended == null) {
            throw Util.missingProperty("recommended", "recommended", reader)
        }
        return Version(
            required = required,
            recommended = recommended
        )
    }

    /**
     * Writes both keys in a fixed order; a null Version is refused instead of being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Version?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("required")
        intAdapter.toJson(writer, value_.required)
        writer.name("recommended")
        intAdapter.toJson(writer, value_.recommended)
        writer.endObject()
    }
}
