/*
 * Converts RemoteConfig to and from JSON with the keys revision and parameters. Revision is
 * required: a null value throws while reading, and an absent one throws after the object closes.
 * Parameters go through whatever JSONObject adapter the given Moshi provides, and a null or absent
 * value stays null. Unknown keys are skipped.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject

/**
 * Reads and writes RemoteConfig; the parameters object goes through the JSONObject adapter that
 * the API's Moshi holds.
 */
class RemoteConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("revision", "parameters")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "revision")

    /**
     * Moshi has no built-in JSONObject adapter, so the Moshi passed in must have one registered,
     * or moshi.adapter throws when this adapter is built.
     */
    private val nullableJSONObjectAdapter: JsonAdapter<JSONObject?> =
        moshi.adapter(JSONObject::class.java, emptySet(), "parameters")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteConfig)"

    override fun fromJson(reader: JsonReader): RemoteConfig {
        var revision: Int? = null
        var parameters: JSONObject? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revision", "revision", reader)
                // Unlike revision, no null check, so null parameters are accepted.
                1 -> parameters = nullableJSONObjectAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader in step for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"revision": 5} gives RemoteConfig(5, null), while {"parameters": {}} fails
        // as a missing revision.
        return RemoteConfig(revision ?: throw Util.missingProperty("revision", "revision", reader), parameters)
    }

    override fun toJson(writer: JsonWriter, value: RemoteConfig?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("revision")
        intAdapter.toJson(writer, value.revision)
        writer.name("parameters")
        // Parameters are written even when null; how a null comes out is left to the JSONObject
        // adapter and the writer.
        nullableJSONObjectAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
