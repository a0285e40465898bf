/*
 * Converts City values to and from JSON objects through Moshi. fromJson walks the object's keys
 * and matches each against the options table, then hands the value to the field adapter taken from
 * the Moshi instance in the constructor. The translations value goes to a nested adapter. id and
 * translations must be present and non-null, and countryCode may be missing or null. toJson writes
 * the three names in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<City>() {
    /**
     * selectName returns this list's index (0 id, 1 countryCode, 2 translations), or -1 for any
     * other key, so this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "countryCode",
            "translations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "countryCode")

    private val translationsAdapter: JsonAdapter<City.Translations> =
            moshi.adapter<City.Translations>(City.Translations::class.java, emptySet(),
            "translations")

    /**
     * The capacity of 26 is the exact length of "GeneratedJsonAdapter(City)": 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("City").append(')') }

    override fun fromJson(reader: JsonReader): City {
        var id: String? = null
        var countryCode: String? = null
        var translations: City.Translations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while a missing id is only caught
                    // after the loop; a repeated key simply overwrites the earlier value.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // countryCode has no null check, so it stays null when the key is absent or null.
                1 -> countryCode = nullableStringAdapter.fromJson(reader)
                2 -> {
                    translations = translationsAdapter.fromJson(reader)
                    if (translations == null) {
                        throw Util.unexpectedNull("translations", "translations", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the next hasNext and
                    // selectName start at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so they report keys that never appeared at all.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (translations == null) {
            throw Util.missingProperty("translations", "translations", reader)
        }
        return City(
            id = id,
            countryCode = countryCode,
            translations = translations
        )
    }

    override fun toJson(writer: JsonWriter, value_: City?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
