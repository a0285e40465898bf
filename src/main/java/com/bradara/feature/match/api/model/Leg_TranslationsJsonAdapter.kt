/*
 * Reads and writes Leg.Translations, a JSON object with one required name field that holds a
 * string-to-string map. Unknown keys are skipped. An explicit null throws at once, and a missing
 * name throws once the object has been fully read. toJson emits only the name key.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Leg_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Leg.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Leg.Translations)"

    override fun fromJson(reader: JsonReader): Leg.Translations {
        var name: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"name":{},"x":1}, x is skipped and the empty map is accepted, which gives a
        // Leg.Translations whose name is an empty map.
        return Leg.Translations(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Leg.Translations?) {
        // Rejecting null here keeps the contract that the value is non-null; wrapping the adapter
        // with nullSafe() writes a JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        adapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
