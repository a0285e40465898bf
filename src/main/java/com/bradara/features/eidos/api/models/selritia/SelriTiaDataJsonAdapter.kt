/*
 * Maps SelriTiaData to and from an object carrying three optional reporter lists under the keys
 * "lbHomeReporters", "lbAwayReporters" and "lbNeutralReporters". Each list has its own Moshi
 * adapter keyed by its element type. fromJson fills whichever keys are present and leaves the rest
 * null, so {} yields three null lists without an error.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SelriTiaDataJsonAdapter(moshi: Moshi) : JsonAdapter<SelriTiaData>() {

    /**
     * These are the wire names with the lb prefix, in the order matched by the 0, 1 and 2 branches
     * below. The adapters' labels use the Kotlin property names instead.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lbHomeReporters", "lbAwayReporters", "lbNeutralReporters")

    private val homeReportersAdapter: JsonAdapter<List<HomeReporter>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HomeReporter::class.java),
            emptySet(),
            "homeReporters"
        )

    private val awayReportersAdapter: JsonAdapter<List<AwayReporter>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AwayReporter::class.java),
            emptySet(),
            "awayReporters"
        )

    private val neutralReportersAdapter: JsonAdapter<List<NeutralReporter>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NeutralReporter::class.java),
            emptySet(),
            "neutralReporters"
        )

    override fun fromJson(reader: JsonReader): SelriTiaData? {
        reader.beginObject()

        var homeReporters: List<HomeReporter>? = null
        var awayReporters: List<AwayReporter>? = null
        var neutralReporters: List<NeutralReporter>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result is kept as is, since all three SelriTiaData properties are
                // nullable. A repeated key keeps its last value.
                0 -> homeReporters = homeReportersAdapter.fromJson(reader)
                1 -> awayReporters = awayReportersAdapter.fromJson(reader)
                2 -> neutralReporters = neutralReportersAdapter.fromJson(reader)
                -1 -> {
                    // The -1 branch sits last here but behaves the same way: the unmatched name
                    // and its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SelriTiaData(
            homeReporters = homeReporters,
            awayReporters = awayReporters,
            neutralReporters = neutralReporters,
        )
    }

    override fun toJson(writer: JsonWriter, data: SelriTiaData?) {
        if (data == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All three names are written in a fixed order, whatever the field values are.
        writer.beginObject()
        writer.name("lbHomeReporters")
        homeReportersAdapter.toJson(writer, data.homeReporters)
        writer.name("lbAwayReporters")
        awayReportersAdapter.toJson(writer, data.awayReporters)
        writer.name("lbNeutralReporters")
        neutralReportersAdapter.toJson(writer, data.neutralReporters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelriTiaData)"
}
