/*
 * Converts Person to and from a JSON object with keys id, countryCode and translations, handing
 * strings and the nested translations to adapters obtained from Moshi. While reading, a bit mask
 * records which parameters that have defaults were supplied. When countryCode is present, the
 * primary constructor is called directly. Otherwise Kotlin's synthetic defaults constructor is
 * looked up by reflection, cached and invoked so the declared default applies.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Person>() {
    /**
     * Position in this list is the index selectName returns, and it must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "countryCode",
        "translations")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "id")

    private val translationsAdapter: JsonAdapter<PersonTranslations> =
        moshi.adapter(PersonTranslations::class.java, emptySet(), "translations")

    /**
     * Cached synthetic constructor; concurrent first reads may each look it up, and the last write
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Person>? = null

    override fun fromJson(reader: JsonReader): Person {
        // The mask starts with all bits set, meaning every parameter uses its default; bit 1
        // (value 2) stands for countryCode.
        var i = -1
        var id: String? = null
        var countryCode: String? = null
        var translations: PersonTranslations? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
            1 -> {
                countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                // Clearing bit 1 marks countryCode as supplied: -1 and -3 gives -3.
                i = i and -3
            }
            2 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
        }
        reader.endObject()
        // Only -3 means countryCode was read, so countryCode!! cannot fail; for input without it,
        // i stays -1 and the else branch runs.
        if (i == -3) {
            return Person(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                countryCode = countryCode!!,
                translations = translations ?: throw Util.missingProperty("translations", "translations", reader)
            )
        } else {
            val constructorRef = constructorRef ?: Person::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                PersonTranslations::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // A set bit in i makes the constructor ignore the null countryCode passed here and use
            // its default; the trailing null fills the marker parameter.
            return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                countryCode, translations ?: throw Util.missingProperty("translations",
                    "translations", reader), i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Person?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Person")
            append(')')
        }
    }
}
