package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Round.MetaData. name is required and must not be null; type may be absent or
 * null.
 */
class Round_MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<Round.MetaData>() {

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("Round.MetaData").append(')') }

    // These field names must match the keys in our JSON map
    private val options = JsonReader.Options
        .of("name", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableTypeAdapter: JsonAdapter<Round.Type> =
        moshi.adapter(Round.Type::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Round.MetaData {

        reader.beginObject()

        // These vars will hold the extracted values
        var name: String? = null
        var type: Round.Type? = null

        // Walk the properties of the JSON object
        while (reader.hasNext()) {

            // Fetch the properties
            when (reader.selectName(options)) {

                // Unknown name: skip it together with its value
                -1 -> {
                    // Unknown keys are skipped name and value together, so the following keys stay
                    // readable.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // Extract the datapoint
                    name = stringAdapter.fromJson(reader)

                    // name isn't nullable so throw an exception if it's turned out to be null
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // No null check, so a JSON null and a missing "type" both leave type null.
                1 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                }
            }
        }

        // We'll exit the while loop when we hit the end of the JSON object
        reader.endObject()

        // Required properties throw if they were missing
        return Round.MetaData(
            name ?: throw Util.missingProperty("name", "name", reader),
            type
        )
    }

    /**
     * Null input throws instead of writing null; wrap the adapter in nullSafe() for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, data: Round.MetaData?) {

        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, data.name)

        writer.name("type")
        nullableTypeAdapter.toJson(writer, data.type)

        writer.endObject()
    }
}
