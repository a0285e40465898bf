/*
 * Converts PlayerTranslations to and from a JSON object with seven map-valued keys. fromJson reads
 * the object once, matches each key against options by index and sends it to one of two map
 * adapters. It then builds the data class and fails when a required map is null or absent. toJson
 * writes every field in a fixed order through the same two adapters.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerTranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerTranslations>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 6 in fromJson must stay
     * aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortName", "name",
        "firstName", "lastName", "fieldPosition", "nationalFieldPosition",
        "countryName"
    )

    /**
     * Reads and writes the three required maps: shortName, name and lastName.
     */
    private val shortNameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
        String::class.java, String::class.java), emptySet(), "shortName"
    )

    /**
     * Built from the same map type as shortNameAdapter and used for the four optional maps;
     * fromJson runs no null check on values read through it.
     */
    private val firstNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter<Map<String, String>?>(Types.newParameterizedType(MutableMap::class.java,
        String::class.java, String::class.java), emptySet(), "firstName"
    )

    override fun fromJson(reader: JsonReader): PlayerTranslations {
        reader.beginObject()

        // Locals start null so the build step can tell a missing key from a present one; a key
        // that appears twice keeps its last value.
        var shortNameParsed: Map<String, String>? = null
        var nameParsed: Map<String, String>? = null
        var firstNameParsed: Map<String, String>? = null
        var lastNameParsed: Map<String, String>? = null
        var fieldPositionParsed: Map<String, String>? = null
        var nationalFieldPositionParsed: Map<String, String>? = null
        var countryNameParsed: Map<String, String>? = null

        while (reader.hasNext()) {
            // Unknown keys return -1, and both the key and its value are skipped, so extra fields
            // in the payload are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull, before
                // the rest of the object is read.
                0 -> { shortNameParsed = shortNameAdapter.fromJson(reader)
                    if (shortNameParsed == null) throw Util.unexpectedNull("shortName", "shortName", reader) }
                1 -> { nameParsed = shortNameAdapter.fromJson(reader)
                    if (nameParsed == null) throw Util.unexpectedNull("name", "name", reader) }
                2 -> { firstNameParsed = firstNameAdapter.fromJson(reader) }
                3 -> { lastNameParsed = shortNameAdapter.fromJson(reader)
                    if (lastNameParsed == null) throw Util.unexpectedNull("lastName", "lastName", reader) }
                4 -> { fieldPositionParsed = firstNameAdapter.fromJson(reader) }
                5 -> { nationalFieldPositionParsed = firstNameAdapter.fromJson(reader) }
                6 -> { countryNameParsed = firstNameAdapter.fromJson(reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For example, {"name":{…},"lastName":{…}} with no shortName key reaches this point and
        // throws missingProperty for shortName, while absent optional keys stay null.
        return PlayerTranslations(
            shortNameParsed ?: throw Util.missingProperty("shortName", "shortName", reader),
            nameParsed ?: throw Util.missingProperty("name", "name", reader),
            firstNameParsed,
            lastNameParsed ?: throw Util.missingProperty("lastName", "lastName", reader),
            fieldPositionParsed,
            nationalFieldPositionParsed,
            countryNameParsed
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerTranslations?) {
        // Null input throws, so a caller that needs null written must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All seven keys are written, optional ones included, in the same order as options.
        writer.name("shortName"); shortNameAdapter.toJson(writer, value.shortName)
        writer.name("name"); shortNameAdapter.toJson(writer, value.name)
        writer.name("firstName"); firstNameAdapter.toJson(writer, value.firstName)
        writer.name("lastName"); shortNameAdapter.toJson(writer, value.lastName)
        writer.name("fieldPosition"); firstNameAdapter.toJson(writer, value.fieldPosition)
        writer.name("nationalFieldPosition"); firstNameAdapter.toJson(writer, value.nationalFieldPosition)
        writer.name("countryName"); firstNameAdapter.toJson(writer, value.countryName)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(PlayerTranslations)"
}
