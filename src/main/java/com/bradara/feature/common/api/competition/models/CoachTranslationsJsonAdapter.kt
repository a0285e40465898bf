/*
 * Converts a CoachTranslations to and from a JSON object whose five fields are each a map of
 * string keys to nullable strings. Reading goes through the keys once, hands each value to one of
 * two map adapters taken from the supplied Moshi, and builds the object after the closing brace.
 * shortName, name and lastName must be present and non-null, while firstName and countryName may
 * be missing or null.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoachTranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoachTranslations>() {
    /**
     * The order of these names sets the index that selectName returns, and the branches in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shortName", "name", "firstName", "lastName", "countryName")

    private val requiredMapAdapter: JsonAdapter<Map<String, String?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "shortName")

    /**
     * This adapter reads the same map type as requiredMapAdapter but is typed to allow null, and
     * serves firstName and countryName.
     */
    private val optionalMapAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): CoachTranslations {
        reader.beginObject()
        var shortName: Map<String, String?>? = null
        var name: Map<String, String?>? = null
        var firstName: Map<String, String?>? = null
        var lastName: Map<String, String?>? = null
        var countryName: Map<String, String?>? = null

        // When a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, whereas a missing key is caught only after
                // the loop.
                0 -> shortName = requiredMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                1 -> name = requiredMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> firstName = optionalMapAdapter.fromJson(reader)
                3 -> lastName = requiredMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                4 -> countryName = optionalMapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, such as "extra": 1, return -1, and both the key and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required local that is still null means its key never appeared, so missingProperty
        // throws. For example, input with only shortName and name fails here on lastName.
        return CoachTranslations(
            shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            countryName = countryName,
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachTranslations?) {
        // A null value is rejected rather than written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("shortName")
        requiredMapAdapter.toJson(writer, value.shortName)
        writer.name("name")
        requiredMapAdapter.toJson(writer, value.name)
        writer.name("firstName")
        optionalMapAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        requiredMapAdapter.toJson(writer, value.lastName)
        writer.name("countryName")
        optionalMapAdapter.toJson(writer, value.countryName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoachTranslations)"
}
