/*
 * Converts a Referee to and from a JSON object with the keys images, role, person and
 * translations, handing each value to the Moshi adapter held for its type. fromJson reads keys in
 * any order into local variables. It then requires role, person and translations before building
 * the Referee, while images may be absent or null. toJson writes the four keys in a fixed order
 * and refuses a null Referee.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefereeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Referee>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so 0 is images
     * and 3 is translations; reordering this list means changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("images", "role", "person", "translations")

    /**
     * The trailing string is the field name Moshi uses to label errors if it cannot build an
     * adapter for this type.
     */
    private val stringMapAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "images",
        )

    private val roleAdapter: JsonAdapter<Referee.Role> =
        moshi.adapter(
            Referee.Role::class.java,
            emptySet(),
            "role",
        )

    private val personAdapter: JsonAdapter<Person> =
        moshi.adapter(
            Person::class.java,
            emptySet(),
            "person",
        )

    private val translationsAdapter: JsonAdapter<Referee.Translations> =
        moshi.adapter(
            Referee.Translations::class.java,
            emptySet(),
            "translations",
        )

    override fun fromJson(reader: JsonReader): Referee {
        reader.beginObject()
        var images: Map<String, String>? = null
        var role: Referee.Role? = null
        var person: Person? = null
        var translations: Referee.Translations? = null

        // Each branch simply reassigns its variable, so a key that appears twice keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> images = stringMapAdapter.fromJson(reader)
                // An explicit JSON null for role fails here with unexpectedNull, while a role that
                // is absent is only caught after the loop by missingProperty. images has neither
                // check, so null or absence both leave it null.
                1 -> role =
                    roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                2 -> person =
                    personAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "person",
                        "person",
                        reader,
                    )

                3 -> translations =
                    translationsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "translations",
                            "translations",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks, so a missing property is reported
        // only after every key has been consumed.
        reader.endObject()
        return Referee(
            images = images,
            role = role ?: throw Util.missingProperty("role", "role", reader),
            person = person ?: throw Util.missingProperty("person", "person", reader),
            translations =
                translations ?: throw Util.missingProperty(
                    "translations",
                    "translations",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Referee?,
    ) {
        // A null Referee is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Keys go out in the same order as the options list, and images is passed to its adapter
        // even when it is null.
        writer.beginObject()
        writer.name("images")
        stringMapAdapter.toJson(writer, value.images)
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.name("person")
        personAdapter.toJson(writer, value.person)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Referee"})"
}
