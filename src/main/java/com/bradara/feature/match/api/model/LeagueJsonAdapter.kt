/*
 * Converts a League to and from a JSON object with a required string id and a required nested
 * translations object. fromJson scans keys, hands the nested object to the League.Translations
 * adapter resolved from Moshi and skips unknown keys. It enforces both fields after endObject.
 * toJson writes id, then translations.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueJsonAdapter(moshi: Moshi) :
    JsonAdapter<League>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "translations")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is resolved through Moshi rather than built here, so nested Translations
     * parsing follows whatever adapter the Moshi instance supplies for that class.
     */
    private val translationsAdapter: JsonAdapter<League.Translations> =
        moshi.adapter(League.Translations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): League {
        var id: String? = null
        var translations: League.Translations? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for id or translations throws at once, naming the field,
                // while a missing key fails only at the return below.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> translations = translationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translations", "translations", reader)
            }
        }
        reader.endObject()
        return League(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = translations
                ?: throw Util.missingProperty("translations",
                    "translations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: League?) {
        // A null League cannot be written, so callers that want null output must wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(League)") }
}
