/*
 * Converts a Content.ECSettings to and from a JSON object with a single required boolean key,
 * "enabled". Unknown keys are skipped. A missing or null "enabled" fails the read.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_ECSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content.ECSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    /**
     * The primitive boolean type is used because the field is required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    /**
     * Capacity 40 = 21 for "GeneratedJsonAdapter(" + 18 for "Content.ECSettings" + 1 for ")".
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("Content.ECSettings").append(')') }

    override fun fromJson(reader: JsonReader): Content.ECSettings {
        reader.beginObject()

        var enabled: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
                -1 -> {
                    // The name is skipped first because selectName leaves unmatched names
                    // unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Still null here means the key never appeared.
        return Content.ECSettings(
            enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Content.ECSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
