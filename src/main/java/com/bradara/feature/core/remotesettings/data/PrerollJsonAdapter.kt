/*
 * Reads and writes Preroll as a JSON object whose only known key is applicationId. Unknown keys
 * are skipped, and a missing key gives a null id.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrerollJsonAdapter(moshi: Moshi) : JsonAdapter<Preroll>() {

    private val options: JsonReader.Options = JsonReader.Options.of("applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    override fun toString(): String = "GeneratedJsonAdapter(Preroll)"

    /**
     * An empty object such as {} gives Preroll(null); a repeated applicationId keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): Preroll {
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, whose name and
            // value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> applicationId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Preroll(applicationId)
    }

    override fun toJson(writer: JsonWriter, value: Preroll?) {
        // A null Preroll throws; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value.applicationId)
        writer.endObject()
    }
}
