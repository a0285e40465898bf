/*
 * Reads and writes AwayReporter as a JSON object with three string keys: lbAwayReporterId,
 * lbAwayReporterName and lbAwayReporterRole. fromJson matches each incoming key against the
 * options table and decodes its value through one shared String adapter. It then builds the object
 * only if all three values arrived non-null. toJson writes the same three keys back in a fixed
 * order through that same adapter.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class AwayReporterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AwayReporter>() {
    /**
     * selectName returns each name's position here, 0, 1 or 2, and those numbers pick the
     * when-branches in fromJson, so reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lbAwayReporterId",
        "lbAwayReporterName",
        "lbAwayReporterRole",
    )

    /**
     * One String adapter is looked up once and shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(AwayReporter)"
    }

    override fun fromJson(reader: JsonReader): AwayReporter? {
        var id: String? = null
        var name: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null
            // throws at once instead of reaching the missing-property check below.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "lbAwayReporterId",
                        reader,
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "lbAwayReporterName",
                        reader,
                    )
                }

                2 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "role",
                        "lbAwayReporterRole",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws a missing-property error for the first of the three keys that never appeared. By
        // this point the whole object has already been consumed.
        return AwayReporter(
            id = id ?: throw Util.missingProperty("id", "lbAwayReporterId", reader),
            name = name ?: throw Util.missingProperty("name", "lbAwayReporterName", reader),
            role = role ?: throw Util.missingProperty("role", "lbAwayReporterRole", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AwayReporter?) {
        // Null is rejected, so a caller that may hold a null AwayReporter must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lbAwayReporterId")
        stringAdapter.toJson(writer, value.id)
        writer.name("lbAwayReporterName")
        stringAdapter.toJson(writer, value.name)
        writer.name("lbAwayReporterRole")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }
}
