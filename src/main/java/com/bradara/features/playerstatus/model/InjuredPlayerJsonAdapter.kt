/*
 * Reads and writes InjuredPlayer JSON with Moshi's streaming API and passes each field to a nested
 * adapter taken from the Moshi instance. fromJson walks the object's keys and matches each one by
 * its index in options. It keeps values in nullable locals and builds the model only once the
 * object is closed, so both fields must be present and non-null. toJson writes the same two keys
 * in a fixed order.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [InjuredPlayer].
 */
class InjuredPlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InjuredPlayer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "translations")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val translationsAdapter: JsonAdapter<Translations> =
        moshi.adapter(Translations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): InjuredPlayer {
        var id: String? = null
        var translations: Translations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "id", following the order in options. An explicit null fails at once,
                // and a repeated key keeps the last value read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> translations = translationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translations", "translations", reader)
                -1 -> {
                    // Unknown keys give -1. Both the name and its whole value are skipped so the
                    // reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only here, after the whole object has been read. For example,
        // {"id":"7"} fails on translations.
        return InjuredPlayer(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InjuredPlayer?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InjuredPlayer)"
}
