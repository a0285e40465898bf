/*
 * Converts a Team to and from a JSON object with snake_case keys. id, name, name_short and image
 * are required and must not be null, while ref_id may be null or absent. fromJson stores each
 * matched key in a nullable local, skips unknown keys, and after closing the object checks the
 * required locals before calling the constructor. toJson writes all five keys in the order of the
 * options table.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Team>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "name",
            "name_short", "image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "refId")

    /**
     * This single String adapter reads and writes both name and name_short.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java,
        emptySet(), "image")

    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Team").append(')')
    }

    public override fun fromJson(reader: JsonReader): Team {
        var id: Int? = null
        var refId: String? = null
        var name: String? = null
        var nameShort: String? = null
        var image: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                // ref_id goes through the nullable adapter without a check, so a JSON null and a
                // missing key both leave refId null.
                1 -> refId = nullableStringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // The error names the Kotlin property nameShort and the JSON key name_short, so a
                // failure points to both.
                3 -> nameShort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nameShort", "name_short", reader)
                // image is read by whatever adapter the Moshi instance supplies for Image, and a
                // null value is rejected.
                4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in parameter order, so when several are missing the error
        // reports id first.
        return Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameShort = nameShort ?: throw Util.missingProperty("nameShort", "name_short", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Team?) {
        // A null Team throws. The nullSafe wrapper is needed to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ref_id")
        // refId is written through the nullable adapter, so a null value does not throw here.
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_short")
        stringAdapter.toJson(writer, value_.nameShort)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
