/*
 * Converts InfoPromptContent to and from a JSON object keyed title, description and cta. Each
 * value passes through one shared Map<Language, String> adapter taken from Moshi. fromJson reads
 * the object in one pass, skips unknown keys and keeps the last value of a repeated key. Only
 * after the pass does it check that all three keys appeared.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InfoPromptContentJsonAdapter(moshi: Moshi) : JsonAdapter<InfoPromptContent>() {
    /**
     * selectName returns the position in this list, so title is 0, description 1 and cta 2, and
     * any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "cta")

    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet<Annotation>(), "title")

    /**
     * Capacity 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("InfoPromptContent")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): InfoPromptContent {
        reader.beginObject()

        // Null here means the key has not been read yet, and the check waits until after the loop,
        // so keys may arrive in any order.
        var title: Map<Language, String>? = null
        var description: Map<Language, String>? = null
        var cta: Map<Language, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key must be consumed as well, or it would be read as
                    // the next name.
                    reader.skipValue()
                }
                0 -> {
                    title = mapOfLanguageStringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here, apart from a key
                    // that is missing altogether.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    description = mapOfLanguageStringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                2 -> {
                    cta = mapOfLanguageStringAdapter.fromJson(reader)
                    if (cta == null) {
                        throw Util.unexpectedNull("cta", "cta", reader)
                    }
                }
            }
        }
        reader.endObject()

        return InfoPromptContent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            cta = cta ?: throw Util.missingProperty("cta", "cta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, infoPromptContent: InfoPromptContent?) {
        if (infoPromptContent == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapOfLanguageStringAdapter.toJson(writer, infoPromptContent.title)
        writer.name("description")
        mapOfLanguageStringAdapter.toJson(writer, infoPromptContent.description)
        writer.name("cta")
        mapOfLanguageStringAdapter.toJson(writer, infoPromptContent.cta)
        writer.endObject()
    }
}
