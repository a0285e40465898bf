/*
 * Converts between a JSON object with three string keys and NeutralReporter, where
 * lbNeutralReporterId, lbNeutralReporterName and lbNeutralReporterRole feed id, name and role.
 * fromJson reads the keys in any order into locals through one shared String adapter, and builds
 * the result only after endObject, once it can check that all three were seen. toJson writes the
 * same three keys, so its output reads back through fromJson.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeutralReporterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NeutralReporter>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "lbNeutralReporterId",
        "lbNeutralReporterName",
        "lbNeutralReporterRole",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): NeutralReporter {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var role: String? = null

        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 without consuming the name;
            // that is why the -1 branch skips the name before the value. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {

                0 -> {
                    // A null from the adapter is refused here as unexpectedNull, which names both
                    // the Kotlin property and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "lbNeutralReporterId", reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "lbNeutralReporterName", reader
                    )
                }

                2 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                        "lbNeutralReporterRole", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The arguments are checked in the order written, so {} fails on id first, and
        // {"lbNeutralReporterId":"7"} fails on name.
        return NeutralReporter(
            id = id ?: throw Util.missingProperty("id", "lbNeutralReporterId",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name", "lbNeutralReporterName", reader
            ),
            role = role ?: throw Util.missingProperty(
                "role", "lbNeutralReporterRole", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: NeutralReporter?) {
        // A null top-level value is refused; callers holding a possibly null reporter must go
        // through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lbNeutralReporterId")
        stringAdapter.toJson(writer, value.id)

        writer.name("lbNeutralReporterName")
        stringAdapter.toJson(writer, value.name)

        writer.name("lbNeutralReporterRole")
        stringAdapter.toJson(writer, value.role)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NeutralReporter)"
}
