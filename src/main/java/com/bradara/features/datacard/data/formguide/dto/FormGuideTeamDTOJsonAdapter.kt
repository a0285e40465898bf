/*
 * Reads and writes FormGuideTeamDTO as a JSON object with Moshi. fromJson walks the object's names
 * once, keeps each recognised value in a local and skips unknown ones, then builds the DTO. It
 * fails when id or translations is absent or null. toJson writes the seven constructor fields in a
 * fixed order, so the derived logo URLs are rebuilt on the next read instead of being stored.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FormGuideTeamDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormGuideTeamDTO>() {

    /**
     * selectName returns a name's index in this list, and that index picks the branch in fromJson,
     * so reordering names here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "translations", "logo", "countryCode", "logoUrl", "mediumLogoUrl", "bigLogoUrl")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val translationsAdapter: JsonAdapter<FormGuideTeamDTO.Translations> = moshi.adapter(FormGuideTeamDTO.Translations::class.java, emptySet(), "translations")

    /**
     * One nullable adapter is shared by all five optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "logo")

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideTeamDTO)"

    override fun fromJson(reader: JsonReader): FormGuideTeamDTO {
        reader.beginObject()

        var id: String? = null
        var translations: FormGuideTeamDTO.Translations? = null
        var logo: String? = null
        var countryCode: String? = null
        var jsonLogoUrl: String? = null
        var jsonMediumLogoUrl: String? = null
        var jsonBigLogoUrl: String? = null

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so extra keys in the
                    // payload don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here as unexpectedNull, while a key that never
                    // appears fails later as missingProperty.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations",
                        reader)
                }
                2 -> {
                    // Optional fields accept null, and a repeated key keeps its last value.
                    logo = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    jsonLogoUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    jsonMediumLogoUrl = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    jsonBigLogoUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }

        // The object is closed before the DTO is built, which leaves the reader just past it for
        // the caller.
        reader.endObject()
        return FormGuideTeamDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            logo = logo,
            countryCode = countryCode,
            jsonLogoUrl = jsonLogoUrl,
            jsonMediumLogoUrl = jsonMediumLogoUrl,
            jsonBigLogoUrl = jsonBigLogoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: FormGuideTeamDTO?) {
        if (value == null) {
            // A null top-level value is rejected; wrapping the adapter with nullSafe() lets it
            // write null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        // Only the raw JSON-sourced URL is written, so a null stays null in the output even when
        // the DTO's derived logoUrl has a value.
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value.jsonLogoUrl)
        writer.name("mediumLogoUrl")
        nullableStringAdapter.toJson(writer, value.jsonMediumLogoUrl)
        writer.name("bigLogoUrl")
        nullableStringAdapter.toJson(writer, value.jsonBigLogoUrl)
        writer.endObject()
    }
}
