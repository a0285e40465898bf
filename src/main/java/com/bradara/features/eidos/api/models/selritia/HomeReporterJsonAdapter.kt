/*
 * Reads and writes HomeReporter as a JSON object with three string keys: lbHomeReporterId,
 * lbHomeReporterName and lbHomeReporterRole. fromJson matches each incoming key against the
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
internal class HomeReporterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeReporter>() {
    /**
     * selectName returns each name's position here, 0, 1 or 2, and those numbers pick the
     * when-branches in fromJson, so reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lbHomeReporterId",
        "lbHomeReporterName",
        "lbHomeReporterRole",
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
        return "GeneratedJsonAdapter(HomeReporter)"
    }

    override fun fromJson(reader: JsonReader): HomeReporter? {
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
                        "lbHomeReporterId",
                        reader,
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "lbHomeReporterName",
                        reader,
                    )
                }

                2 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "role",
                        "lbHomeReporterRole",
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
        return HomeReporter(
            id = id ?: throw Util.missingProperty("id", "lbHomeReporterId", reader),
            name = name ?: throw Util.missingProperty("name", "lbHomeReporterName", reader),
            role = role ?: throw Util.missingProperty("role", "lbHomeReporterRole", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeReporter?) {
        // Null is rejected, so a caller that may hold a null HomeReporter must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lbHomeReporterId")
        stringAdapter.toJson(writer, value.id)
        writer.name("lbHomeReporterName")
        stringAdapter.toJson(writer, value.name)
        writer.name("lbHomeReporterRole")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }
}
