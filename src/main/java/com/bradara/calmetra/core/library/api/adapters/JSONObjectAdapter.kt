package com.bradara.calmetra.core.library.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
internal object JSONObjectAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? {
        return try {
            // Only a JSON object becomes a Map. An array, string, number or null still consumes
            // the value but returns null instead of failing.
            val map = reader.readJsonValue() as? Map<*, *>
            if (map != null) JSONObject(map) else null
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Writes the object's text as raw JSON into the output, so it is nested as an object rather
     * than quoted as a string. A null object writes a JSON null value.
     */
    @ToJson
    fun toJson(
        writer: JsonWriter,
        json: JSONObject?,
    ) {
        // The serialized object is streamed into the writer as raw JSON text.
        if (json != null) writer.value(Buffer().writeUtf8(json.toString())) else writer.nullValue()
    }
}
