/*
 * Converts Leg to and from JSON, handing Dates, the Int and the nested Leg.Translations object to
 * adapters fetched from Moshi at construction. fromJson accepts keys in any order and ignores
 * unknown ones. number and translations are required and must not be null, while both date fields
 * may be absent or null. toJson writes all four keys in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LegJsonAdapter(moshi: Moshi) : JsonAdapter<Leg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateTimeFrom",
        "dateTimeTo",
        "number",
        "translations")
    /**
     * A single Date adapter serves both dateTimeFrom and dateTimeTo. Moshi resolves it when this
     * adapter is constructed, so a Date adapter has to be available at that point.
     */
    private val dateTimeFromAdapter: JsonAdapter<Date> = moshi.adapter(java.util.Date::class.java,
        emptySet(),
        "dateTimeFrom")
    private val numberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(),
        "number")
    private val translationsAdapter: JsonAdapter<Leg.Translations> =
        moshi.adapter(Leg.Translations::class.java, emptySet(), "translations")

    override fun toString(): String = "GeneratedJsonAdapter(Leg)"

    override fun fromJson(reader: JsonReader): Leg {
        var dateTimeFrom: Date? = null
        var dateTimeTo: Date? = null
        // The local is a nullable Int so that "not read yet" differs from a real value: a JSON 0
        // passes, while null or absence throws.
        var number: Int? = null
        var translations: Leg.Translations? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Date results are stored without a null check, so an explicit null and a missing
                // key both leave the field null.
                0 -> dateTimeFrom = dateTimeFromAdapter.fromJson(reader)
                1 -> dateTimeTo = dateTimeFromAdapter.fromJson(reader)
                2 -> number = numberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                3 -> translations = translationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translations", "translations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Leg(
            dateTimeFrom = dateTimeFrom,
            dateTimeTo = dateTimeTo,
            number = number ?: throw Util.missingProperty("number", "number", reader),
            translations = translations ?: throw Util.missingProperty("translations",
                "translations",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Leg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateTimeFrom")
        dateTimeFromAdapter.toJson(writer, value_.dateTimeFrom)
        writer.name("dateTimeTo")
        dateTimeFromAdapter.toJson(writer, value_.dateTimeTo)
        writer.name("number")
        numberAdapter.toJson(writer, value_.number)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
