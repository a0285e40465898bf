/*
 * Converts a Content.IdpBucketLimits to and from a JSON object with five required integer counts.
 * fromJson collects the keys in any order through one shared int adapter and skips unknown keys.
 * It fails if any of the five keys is absent or null. toJson writes the five keys in the same
 * order as the options list and rejects a null value.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_IdpBucketLimitsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content.IdpBucketLimits>() {
    /**
     * Branch numbers in fromJson are positions in this list: womenNationalTeams is 0 and
     * interestedInTeams is 4. Reordering the list requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("womenNationalTeams", "menNationalTeams",
        "menClubs", "womenClubs", "interestedInTeams")

    /**
     * One primitive int adapter serves all five fields. The field name given is just the first
     * one.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "womenNationalTeams")

    /**
     * Capacity 45 = 21 for "GeneratedJsonAdapter(" + 23 for "Content.IdpBucketLimits" + 1 for ")".
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("Content.IdpBucketLimits").append(')') }

    override fun fromJson(reader: JsonReader): Content.IdpBucketLimits {
        reader.beginObject()

        var womenNationalTeams: Int? = null
        var menNationalTeams: Int? = null
        var menClubs: Int? = null
        var womenClubs: Int? = null
        var interestedInTeams: Int? = null

        // Repeated keys overwrite earlier values. A null result from the int adapter throws
        // immediately, naming the field.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    womenNationalTeams = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("womenNationalTeams", "womenNationalTeams", reader)
                }
                1 -> {
                    menNationalTeams = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menNationalTeams", "menNationalTeams", reader)
                }
                2 -> {
                    menClubs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menClubs", "menClubs", reader)
                }
                3 -> {
                    womenClubs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("womenClubs", "womenClubs", reader)
                }
                4 -> {
                    interestedInTeams = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interestedInTeams", "interestedInTeams", reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional, so their order must match the constructor. Any field still
        // null was absent from the object and causes missingProperty.
        return Content.IdpBucketLimits(
            womenNationalTeams ?: throw Util.missingProperty("womenNationalTeams", "womenNationalTeams", reader),
            menNationalTeams ?: throw Util.missingProperty("menNationalTeams", "menNationalTeams", reader),
            menClubs ?: throw Util.missingProperty("menClubs", "menClubs", reader),
            womenClubs ?: throw Util.missingProperty("womenClubs", "womenClubs", reader),
            interestedInTeams ?: throw Util.missingProperty("interestedInTeams", "interestedInTeams", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Content.IdpBucketLimits?) {
        // A null Content.IdpBucketLimits is rejected here, so callers that may hold null must use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // The keys are written in the same order fromJson lists them, though reading does not
        // depend on the order.
        writer.name("womenNationalTeams")
        intAdapter.toJson(writer, value.womenNationalTeams)

        writer.name("menNationalTeams")
        intAdapter.toJson(writer, value.menNationalTeams)

        writer.name("menClubs")
        intAdapter.toJson(writer, value.menClubs)

        writer.name("womenClubs")
        intAdapter.toJson(writer, value.womenClubs)

        writer.name("interestedInTeams")
        intAdapter.toJson(writer, value.interestedInTeams)

        writer.endObject()
    }
}
