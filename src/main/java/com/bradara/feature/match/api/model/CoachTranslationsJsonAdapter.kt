/*
 * Reads and writes CoachTranslations as a JSON object whose single required key "role" holds a
 * string-to-string map, which a Moshi map adapter parses. Unknown keys are skipped. A null "role"
 * fails while it is read, and an absent one fails after the object closes.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CoachTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<CoachTranslations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("role")

    private val roleAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "role")

    public override fun fromJson(reader: JsonReader): CoachTranslations {
        var role: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                        "role", reader)

                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped first and
                    // then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an object such as {"other": 1} fails here with
        // missingProperty for "role".
        return CoachTranslations(
                role = role ?: throw Util.missingProperty("role", "role", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CoachTranslations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the length of "GeneratedJsonAdapter(CoachTranslations)": 21 + 17 + 1.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CoachTranslations").append(')')
    }
}
