/*
 * Converts InfoPrompt to and from a JSON object with keys enabled and content. enabled is read
 * through Moshi's Boolean adapter, and the nested content object goes to the adapter Moshi
 * resolves for InfoPromptContent. Both keys are required, unknown keys are skipped, and a repeated
 * key keeps its last value.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoPromptJsonAdapter(moshi: Moshi) : JsonAdapter<InfoPrompt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "enabled")

    private val infoPromptContentAdapter: JsonAdapter<InfoPromptContent> = moshi.adapter(InfoPromptContent::class.java, emptySet<Annotation>(), "content")

    /**
     * Capacity 32 matches the result: 21 characters of prefix, 10 for InfoPrompt and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("InfoPrompt")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): InfoPrompt {
        reader.beginObject()

        // Boolean? tells a missing key apart from false, so an absent enabled never quietly
        // becomes false.
        var enabled: Boolean? = null
        var content: InfoPromptContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                1 -> {
                    // Errors the nested adapter raises for content's own fields propagate out of
                    // this call.
                    content = infoPromptContentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
            }
        }
        reader.endObject()

        return InfoPrompt(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, infoPrompt: InfoPrompt?) {
        if (infoPrompt == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as enabled then content, whatever order they were read in.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, infoPrompt.enabled)
        writer.name("content")
        infoPromptContentAdapter.toJson(writer, infoPrompt.content)
        writer.endObject()
    }
}
