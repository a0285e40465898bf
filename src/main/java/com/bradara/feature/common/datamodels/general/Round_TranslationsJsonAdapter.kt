package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Round.Translations as two string-to-string maps. Both name and shortName are
 * required and non-null, though either map may be empty.
 */
class Round_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Round.Translations>() {

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("Round.Translations").append(')') }

    // These field names must match the keys in our JSON map
    private val options = JsonReader.Options
        .of("name", "shortName")

    /**
     * One adapter serves both keys because both are Map<String, String>. newParameterizedType
     * keeps the key and value types that Map::class.java alone would lose to erasure.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "name"
        )

    override fun fromJson(reader: JsonReader): Round.Translations {

        reader.beginObject()

        // These vars will hold the extracted values
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null

        // Walk the properties of the JSON object
        while (reader.hasNext()) {

            // Fetch the properties
            when (reader.selectName(options)) {

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // Extract the datapoint
                    name = mapOfStringStringAdapter.fromJson(reader)

                    // name isn't nullable so throw an exception if it's turned out to be null
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // Same rule as name: a JSON null throws here, and a missing key throws once the
                // object ends.
                1 -> {
                    shortName = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                }
            }
        }

        // We'll exit the while loop when we hit the end of the JSON object
        reader.endObject()

        // Required properties throw if they were missing
        return Round.Translations(
            name ?: throw Util.missingProperty("name", "name", reader),
            shortName ?: throw Util.missingProperty("shortName", "shortName", reader)
        )
    }

    /**
     * Both maps are always written, since neither can be null.
     */
    override fun toJson(writer: JsonWriter, translations: Round.Translations?) {

        if (translations == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, translations.name)

        writer.name("shortName")
        mapOfStringStringAdapter.toJson(writer, translations.shortName)
        writer.endObject()
    }

}
