/*
 * Reads and writes a Ticker as a JSON object with the keys enabled and translation, handing each
 * value to an adapter obtained from the supplied Moshi instance. fromJson collects the values into
 * local variables while scanning keys in any order, then builds the Ticker only after the object
 * is closed. toJson writes both keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TickerJsonAdapter(moshi: Moshi) : JsonAdapter<Ticker>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is enabled, 1 is translation,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "translation")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    private val translationAdapter: JsonAdapter<Translation> =
        moshi.adapter(Translation::class.java, emptySet(), "translation")

    override fun fromJson(reader: JsonReader): Ticker {
        reader.beginObject()
        var enabled: Boolean? = null
        var translation: Translation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled", "enabled", reader)
                }
                1 -> {
                    translation = translationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "translation", "translation", reader)
                }
            }
        }
        reader.endObject()
        // Both fields are required. An explicit JSON null throws inside the loop, while an absent
        // key throws here.
        return Ticker(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            translation = translation ?: throw Util.missingProperty("translation", "translation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Ticker?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("translation")
        translationAdapter.toJson(writer, value.translation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Ticker)"
}
