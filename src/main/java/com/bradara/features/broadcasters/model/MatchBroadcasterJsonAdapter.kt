/*
 * Reads and writes MatchBroadcaster as a JSON object with the required string keys name and url,
 * and skips any other key. One String adapter serves both fields. The "name" given when it is
 * created is only passed to the lookup and does not tie the adapter to that field.
 */
package com.bradara.features.broadcasters.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchBroadcasterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchBroadcaster>() {
    val options: JsonReader.Options = JsonReader.Options.of("name", "url")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): MatchBroadcaster {
        var name: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"name":"a","name":"b","url":"u"}
            // yields the name b.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                1 ->
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // Either missing string throws, and name is checked before url.
        return MatchBroadcaster(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchBroadcaster?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchBroadcaster)"
}
