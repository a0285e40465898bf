/*
 * Converts the Translations wrapper by passing its single shortName object to a Map<String,
 * String> adapter looked up from Moshi. Any other keys are ignored.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Translations].
 */
class TranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shortName")

    /**
     * MutableMap and Map share the same java.util.Map class at runtime, so this adapter matches
     * the read-only Map property type.
     */
    private val shortNameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "shortName",
        )

    override fun fromJson(reader: JsonReader): Translations {
        var shortName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty object {} is accepted and gives an empty map. Only a missing or
                // explicitly null shortName fails.
                0 -> shortName = shortNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"shortName":{"EN":"Smith"}} yields a Translations holding one entry.
        return Translations(
            shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Translations?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortName")
        shortNameAdapter.toJson(writer, value.shortName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Translations)"
}
