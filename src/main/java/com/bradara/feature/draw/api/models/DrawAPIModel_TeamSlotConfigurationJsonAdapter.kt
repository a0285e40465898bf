/*
 * Reads and writes a DrawAPIModel.TeamSlotConfiguration as a JSON object with the single required
 * integer key numberOfOpponentsPerPot. fromJson ignores every other key, and it throws if that key
 * is absent or its value is null. toJson writes just that one key.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_TeamSlotConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrawAPIModel.TeamSlotConfiguration>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("numberOfOpponentsPerPot")

    /**
     * Integer.TYPE is the primitive int type, so JSON null is not accepted and the model always
     * receives a real number.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE,
            emptySet(),
            "numberOfOpponentsPerPot",
        )

    override fun fromJson(reader: JsonReader): DrawAPIModel.TeamSlotConfiguration {
        var numberOfOpponentsPerPot: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values, so an object such as
                    // {"x":1,"numberOfOpponentsPerPot":3} still parses, giving 3.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    numberOfOpponentsPerPot =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("numberOfOpponentsPerPot", "numberOfOpponentsPerPot", reader)
            }
        }
        reader.endObject()
        // An empty object {} reaches this check with the value still null and throws
        // missingProperty.
        if (numberOfOpponentsPerPot == null) {
            throw Util.missingProperty(
                "numberOfOpponentsPerPot",
                "numberOfOpponentsPerPot",
                reader,
            )
        }
        return DrawAPIModel.TeamSlotConfiguration(numberOfOpponentsPerPot)
    }

    override fun toJson(
        writer: JsonWriter,
        value: DrawAPIModel.TeamSlotConfiguration?,
    ) {
        // A null value is refused here; nullable values need a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numberOfOpponentsPerPot")
        intAdapter.toJson(writer, value.numberOfOpponentsPerPot)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrawAPIModel.TeamSlotConfiguration)"
}
