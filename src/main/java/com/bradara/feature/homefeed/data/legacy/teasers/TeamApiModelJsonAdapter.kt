/*
 * Converts TeamApiModel to and from JSON with Moshi, mapping each of fourteen keys to the property
 * of the same name. Reading walks the object once, dispatching each key by its index in options to
 * a per-type delegate and buffering values in locals until endObject. Writing emits every key in
 * the same fixed order. The delegates are resolved once from the supplied Moshi and shared by both
 * directions.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.TeamTranslations
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Gender

public class TeamApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamApiModel>() {
    /**
     * selectName returns the index of the matched key in this list, and those indices are the
     * branch numbers in fromJson, so adding or reordering a name means renumbering the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "translations",
            "displayName", "internationalName", "countryCode", "isPlaceholder", "logoUrl",
            "mediumLogoUrl", "bigLogoUrl", "competitionId", "gender", "confederationType",
            "seasonYear", "phase")

    /**
     * Shared by id and internationalName; the last argument is only a field name for diagnostics,
     * and the non-null rule is enforced in fromJson rather than by the adapter.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val translationsAdapter: JsonAdapter<TeamTranslations> =
            moshi.adapter(TeamTranslations::class.java, emptySet(), "translations")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "displayName")

    /**
     * javaObjectType requests the boxed Boolean so the optional isPlaceholder can be held as null
     * rather than as a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isPlaceholder")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")

    private val confederationAdapter: JsonAdapter<Confederation> =
            moshi.adapter(Confederation::class.java, emptySet(), "confederationType")

    /**
     * Because each field goes into a nullable local, keys may arrive in any order, and a repeated
     * key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TeamApiModel {
        var id: String? = null
        var translations: TeamTranslations? = null
        var displayName: String? = null
        var internationalName: String? = null
        var countryCode: String? = null
        var isPlaceholder: Boolean? = null
        var logoUrl: String? = null
        var mediumLogoUrl: String? = null
        var bigLogoUrl: String? = null
        var competitionId: String? = null
        var gender: Gender? = null
        var confederationType: Confederation? = null
        var seasonYear: String? = null
        var phase: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for id fails here with unexpectedNull, whereas a key that
                // never appears is caught later by missingProperty.
                0 -> id = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> translations = translationsAdapter.fromJson(reader)
                2 -> displayName = nullableStringAdapter.fromJson(reader)
                3 -> internationalName = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internationalName", "internationalName", reader)
                4 -> countryCode = nullableStringAdapter.fromJson(reader)
                5 -> isPlaceholder = booleanAdapter.fromJson(reader)
                6 -> logoUrl = nullableStringAdapter.fromJson(reader)
                7 -> mediumLogoUrl = nullableStringAdapter.fromJson(reader)
                8 -> bigLogoUrl = nullableStringAdapter.fromJson(reader)
                9 -> competitionId = nullableStringAdapter.fromJson(reader)
                10 -> gender = genderAdapter.fromJson(reader)
                11 -> confederationType = confederationAdapter.fromJson(reader)
                12 -> seasonYear = nullableStringAdapter.fromJson(reader)
                13 -> phase = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before validation means a missing required key is reported only after
        // the reader has moved past the whole team object.
        reader.endObject()
        // The required fields are checked again here because the loop never sees an absent key.
        // For example, {"id":"7"} reaches this point with internationalName still null and throws
        // missingProperty.
        return TeamApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = translations,
            displayName = displayName,
            internationalName = internationalName ?: throw Util.missingProperty("internationalName", "internationalName", reader),
            countryCode = countryCode,
            isPlaceholder = isPlaceholder,
            logoUrl = logoUrl,
            mediumLogoUrl = mediumLogoUrl,
            bigLogoUrl = bigLogoUrl,
            competitionId = competitionId,
            gender = gender,
            confederationType = confederationType,
            seasonYear = seasonYear,
            phase = phase,
        )
    }

    /**
     * Null optional fields are passed straight to their delegates. Whether a name with a null
     * value appears in the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, `value`: TeamApiModel?) {
        if (`value` == null) {
            // This adapter cannot write a null model itself, but wrapping it with nullSafe() lets
            // callers write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        requiredStringAdapter.toJson(writer, `value`.id)
        writer.name("translations")
        translationsAdapter.toJson(writer, `value`.translations)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, `value`.displayName)
        writer.name("internationalName")
        requiredStringAdapter.toJson(writer, `value`.internationalName)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, `value`.countryCode)
        writer.name("isPlaceholder")
        booleanAdapter.toJson(writer, `value`.isPlaceholder)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, `value`.logoUrl)
        writer.name("mediumLogoUrl")
        nullableStringAdapter.toJson(writer, `value`.mediumLogoUrl)
        writer.name("bigLogoUrl")
        nullableStringAdapter.toJson(writer, `value`.bigLogoUrl)
        writer.name("competitionId")
        nullableStringAdapter.toJson(writer, `value`.competitionId)
        writer.name("gender")
        genderAdapter.toJson(writer, `value`.gender)
        writer.name("confederationType")
        confederationAdapter.toJson(writer, `value`.confederationType)
        writer.name("seasonYear")
        nullableStringAdapter.toJson(writer, `value`.seasonYear)
        writer.name("phase")
        nullableStringAdapter.toJson(writer, `value`.phase)
        writer.endObject()
    }

    /**
     * The capacity 34 equals the result length: 21 characters of "GeneratedJsonAdapter(", 12 of
     * "TeamApiModel" and the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TeamApiModel").append(')')
    }
}
