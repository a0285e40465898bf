/*
 * Maps a Team to and from a JSON object with the keys id, name, name_short, abbreviation and
 * images, each one required and non-null. fromJson scans keys in any order and skips unknown ones.
 * It collects values in nullable locals and constructs Team only after the object ends. toJson
 * writes the five keys in that fixed order. The nested images object is handled by whatever
 * adapter Moshi resolves for Images.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * Index order here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_short",
        "abbreviation", "images")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")
    /**
     * Shared by name, name_short and abbreviation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java,
        emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(Team)"

    override fun fromJson(reader: JsonReader): Team {
        var id: Int? = null
        var name: String? = null
        var nameShort: String? = null
        var abbreviation: String? = null
        var images: Images? = null

        reader.beginObject();

        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value; a key with an unknown name is skipped
            // along with its value, however deeply nested.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> nameShort = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nameShort", "name_short", reader)
                3 -> abbreviation = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("abbreviation", "abbreviation", reader)
                4 -> images = imagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("images", "images", reader)
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object is read, so any error raised
        // inside images surfaces before a missing-property error.
        return Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameShort = nameShort ?: throw Util.missingProperty("nameShort", "name_short", reader),
            abbreviation = abbreviation ?: throw Util.missingProperty("abbreviation",
                "abbreviation", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Team?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable "
            + "values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_short")
        stringAdapter.toJson(writer, value.nameShort)
        writer.name("abbreviation")
        stringAdapter.toJson(writer, value.abbreviation)
        writer.name("images")
        // Delegates the nested object, so the adapter for Images decides its keys.
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
