/*
 * Converts Competition to and from a JSON object with two required string fields. fromJson walks
 * the object once, matching each key against a fixed option list and keeping recognised values in
 * locals. Anything else is skipped. The object is built only after the closing brace, so missing
 * keys are detected at the end. toJson writes both fields in a fixed order.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CompetitionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Competition>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 is id and 1 is seasonYear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "seasonYear")

    /**
     * This one String adapter serves both id and seasonYear.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Competition)") }

    override fun fromJson(reader: JsonReader): Competition {
        var id: String? = null
        var seasonYear: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options, so the key and its whole
                    // value are skipped and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here instead of being stored, so a null value and a
                // missing key fail with different errors.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 ->
                    seasonYear =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "seasonYear",
                                "seasonYear",
                                reader,
                            )
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a key never seen throws a missing-property
        // error here.
        return Competition(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            seasonYear =
                seasonYear ?: throw Util.missingProperty(
                    "seasonYear",
                    "seasonYear",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Competition?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("seasonYear")
        stringAdapter.toJson(writer, value_.seasonYear)
        writer.endObject()
    }
}
