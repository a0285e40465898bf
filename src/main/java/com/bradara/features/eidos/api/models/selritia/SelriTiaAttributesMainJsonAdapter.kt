/*
 * Converts SelriTiaAttributesMain to and from a JSON object whose only known key is "competition",
 * using a String adapter taken from Moshi at construction. fromJson ignores every other key, and
 * toJson always writes "competition" even when the value is null.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelriTiaAttributesMainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaAttributesMain>() {
    /**
     * Index 0 in this list is the branch that fills competitionId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competition")

    private val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    override fun fromJson(reader: JsonReader): SelriTiaAttributesMain {
        var competitionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key, a JSON null or an object with only unknown keys all leave
                // competitionId null; a repeated key keeps the last value.
                0 -> competitionId = competitionIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelriTiaAttributesMain(
            competitionId = competitionId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: com.bradara.features.eidos.api.models.selritia.SelriTiaAttributesMain?
    ) {
        // Writing a null model throws; nullable fields must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competition")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.endObject()
    }

    /**
     * The capacity is 21 plus 22 for "SelriTiaAttributesMain" plus 1, giving 44.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SelriTiaAttributesMain").append(')')
    }
}
