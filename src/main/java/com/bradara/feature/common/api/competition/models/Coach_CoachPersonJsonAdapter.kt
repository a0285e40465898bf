/*
 * Converts a Coach.CoachPerson to and from a JSON object with id, gender, countryCode and
 * translations. Reading matches each key against a fixed options list and passes its value to an
 * adapter from the supplied Moshi. The translations object is read through whatever adapter Moshi
 * returns for CoachTranslations. id, gender and translations must be present and non-null, while
 * countryCode may be missing or null. Writing emits the four keys in the same order every time.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Gender

class Coach_CoachPersonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coach.CoachPerson>() {
    /**
     * The when branches in fromJson match on indices 0 to 3, which follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "gender", "countryCode", "translations")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    /**
     * This adapter reads a String like idAdapter but is declared nullable because countryCode is
     * optional.
     */
    private val countryCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countryCode")

    /**
     * Errors raised while reading the nested translations object propagate out of fromJson.
     */
    private val translationsAdapter: JsonAdapter<CoachTranslations> =
        moshi.adapter(CoachTranslations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): Coach.CoachPerson {
        reader.beginObject()
        var id: String? = null
        var gender: Gender? = null
        var countryCode: String? = null
        var translations: CoachTranslations? = null

        // When a key repeats, the value read last is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for gender throws here rather than leaving the field unset.
                1 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                2 -> countryCode = countryCodeAdapter.fromJson(reader)
                3 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                -1 -> {
                    // Unrecognised keys map to -1 and are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input with id and gender but no translations, the loop ends with translations still
        // null, and missingProperty throws here.
        return Coach.CoachPerson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            countryCode = countryCode,
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Coach.CoachPerson?) {
        // A null value throws rather than being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value.countryCode)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Coach.CoachPerson)"
}
