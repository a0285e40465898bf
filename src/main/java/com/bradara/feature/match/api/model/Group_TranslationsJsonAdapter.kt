/*
 * Converts a Group.Translations to and from a JSON object with two required fields, name and
 * shortName, each a JSON object of string keys to string values. fromJson matches keys against
 * options and reads each known field through one parameterized Map adapter. It skips unknown keys
 * and checks presence only after endObject. toJson writes name, then shortName.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Group_TranslationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Group.Translations>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "shortName")

    /**
     * Built from Map<String, String> with Types.newParameterizedType because a plain Map class
     * carries no key or value types; both fields share it.
     */
    private val mapAdapter:
            JsonAdapter<Map<String, String>>
            =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
                emptySet(),
                "name"
        )

    override fun fromJson(reader: JsonReader): Group.Translations {
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // -1 means a key outside options, as in {"name":{},"extra":1}, where both the extra
            // name and its value are skipped so the loop stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    name = mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name", reader
                        )

                1 ->
                    shortName = mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shortName",
                            "shortName", reader
                        )
            }
        }
        reader.endObject()
        // Example: {"name":{"en":"A"}} ends the loop with shortName still null, so missingProperty
        // throws for shortName even though name parsed.
        return Group.Translations(
            name = name ?: throw Util.missingProperty("name",
                "name", reader),
            shortName = shortName
                ?: throw Util.missingProperty("shortName",
                "shortName", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Group.Translations?
    ) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        mapAdapter.toJson(writer, value.name)
        writer.name("shortName")
        mapAdapter.toJson(writer, value.shortName)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(Group.Translations)") }
}
