/*
 * Converts CaveatMessage to and from JSON with Moshi, using delegate adapters for the boolean flag
 * and the Language-keyed map. fromJson loops over the object's keys and requires both "enabled"
 * and "translation". A JSON null fails at once through unexpectedNull, and an absent key fails
 * after the loop through missingProperty. toJson writes both keys in that order and rejects a null
 * message.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CaveatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CaveatMessage>() {
    private val options = JsonReader.Options.of("enabled", "translation")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")
    /**
     * Turning each key string into a Language is left to whatever adapter Moshi resolves for this
     * parameterized Map type.
     */
    private val mapOfLanguageStringAdapter = moshi.adapter<Map<Language, String>>(
        Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java),
        emptySet(),
        "translation"
    )

    override fun fromJson(reader: JsonReader): CaveatMessage {
        reader.beginObject()

        var enabled: Boolean? = null
        var translation: Map<Language, String>? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra keys are discarded rather
            // than causing a failure.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled",
                    "enabled",
                    reader
                )

                1 -> translation = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "translation",
                    "translation",
                    reader
                )
            }
        }
        reader.endObject()

        // Runs only after the whole object is consumed, so a missing key is reported once all keys
        // have been seen.
        return CaveatMessage(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            translation = translation ?: throw Util.missingProperty("translation", "translation", reader)
        )

    }

    override fun toJson(writer: JsonWriter, message: CaveatMessage?) {
        if (message == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, message.enabled)
        writer.name("translation")
        mapOfLanguageStringAdapter.toJson(writer, message.translation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CaveatMessage)"
}
