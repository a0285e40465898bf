/*
 * Converts Coach objects to and from JSON objects with four keys, passing each key's value to an
 * adapter obtained from the Moshi instance at construction. fromJson reads keys in any order into
 * local nullable variables and builds the Coach only after the whole object is consumed. toJson
 * writes the same four keys in a fixed order. All four keys are required: an explicit null fails
 * while the value is read, and an absent key fails after endObject.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CoachJsonAdapter(moshi: Moshi) : JsonAdapter<Coach>() {
    /**
     * Each name's position here is the index selectName returns, so the branches 0 to 3 in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "person", "role",
        "translations")

    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    private val personAdapter: JsonAdapter<Person> = moshi.adapter(Person::class.java, emptySet(),
        "person")

    private val roleAdapter: JsonAdapter<Coach.Role> = moshi.adapter(Coach.Role::class.java,
        emptySet(), "role")

    private val translationsAdapter: JsonAdapter<CoachTranslations> =
        moshi.adapter(CoachTranslations::class.java, emptySet(), "translations")

    public override fun fromJson(reader: JsonReader): Coach {
        var imageUrl: String? = null
        var person: Person? = null
        var role: Coach.Role? = null
        var translations: CoachTranslations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "imageUrl", reader)

                1 -> person = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person",
                    "person", reader)

                2 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                    "role", reader)

                3 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations",
                    "translations", reader)

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped; e.g. an extra "id": 5 entry is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only detected here, so an object without "role" fails with
        // missingProperty, not unexpectedNull.
        return Coach(
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                person = person ?: throw Util.missingProperty("person", "person", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                translations = translations ?: throw Util.missingProperty("translations",
                        "translations", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Coach?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("person")
        personAdapter.toJson(writer, value.person)
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    /**
     * Capacity 27 is exactly the length of "GeneratedJsonAdapter(Coach)": 21 prefix characters, 5
     * for the name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Coach").append(')')
    }
}
