/*
 * Converts Team objects to and from JSON with Moshi. fromJson stores each recognised key's value
 * in a nullable local, skips unknown keys, and after the object closes checks that every required
 * field appeared before building the Team. toJson writes all fourteen fields in the same fixed
 * order as the name list. The index returned by selectName picks the branch in fromJson, so the
 * name list and the branch numbers must stay in step. The field adapters are looked up once, from
 * the given Moshi, when the adapter is built.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Confederation

internal class TeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Team>() {

    /**
     * selectName returns a name's position in this list: 0 for "id" through 13 for
     * "competitionId", and -1 for any other name. Reordering this list means renumbering the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "internationalName",
        "countryCode",
        "translations",
        "bigLogoUrl",
        "mediumLogoUrl",
        "logoUrl",
        "isPlaceHolder",
        "teamCode",
        "typeIsNational",
        "confederationType",
        "typeTeam",
        "teamTypeDetail",
        "competitionId"
    )

    /**
     * A single String adapter is shared by every field that must not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This adapter is shared by the three nullable string fields: internationalName, countryCode
     * and competitionId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "internationalName")
    private val teamTranslationsAdapter: JsonAdapter<TeamTranslations?> = moshi.adapter(TeamTranslations::class.java, emptySet(), "translations")
    /**
     * javaPrimitiveType gives the primitive boolean class, and this adapter serves both
     * isPlaceHolder and typeIsNational.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPlaceHolder")
    private val confederationAdapter: JsonAdapter<Confederation?> = moshi.adapter(Confederation::class.java, emptySet(), "confederationType")

    override fun fromJson(reader: JsonReader): Team {
        reader.beginObject()

        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
        var teamId: String? = null
        var internationalName: String? = null
        var countryCode: String? = null
        var translations: TeamTranslations? = null
        var bigLogoUrl: String? = null
        var mediumLogoUrl: String? = null
        var logoUrl: String? = null
        var isPlaceHolder: Boolean? = null
        var teamCode: String? = null
        var typeIsNational: Boolean? = null
        var confederationType: Confederation? = null
        var typeTeam: String? = null
        var teamTypeDetail: String? = null
        var competitionId: String? = null

        // If a key appears more than once, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    teamId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here with unexpectedNull, which is a
                    // different error from the missingProperty error raised for an absent id after
                    // the loop.
                    if (teamId == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // Nullable fields treat an explicit null and an absent key the same way: both
                    // leave the local as null.
                    internationalName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    translations = teamTranslationsAdapter.fromJson(reader)
                }

                4 -> {
                    // For example, {"bigLogoUrl": null} throws unexpectedNull here, while leaving
                    // bigLogoUrl out throws missingProperty after the object ends.
                    bigLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigLogoUrl", "bigLogoUrl", reader)
                }

                5 -> {
                    mediumLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediumLogoUrl", "mediumLogoUrl", reader)
                }

                6 -> {
                    logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                }

                7 -> {
                    isPlaceHolder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlaceHolder", "isPlaceHolder", reader)
                }

                8 -> {
                    teamCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamCode", "teamCode", reader)
                }

                9 -> {
                    typeIsNational = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeIsNational", "typeIsNational", reader)
                }

                10 -> {
                    // No null check is made, so a null or missing confederationType becomes a null
                    // field on the Team.
                    confederationType = confederationAdapter.fromJson(reader)
                }

                11 -> {
                    typeTeam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeTeam", "typeTeam", reader)
                }

                12 -> {
                    teamTypeDetail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamTypeDetail", "teamTypeDetail", reader)
                }

                13 -> {
                    competitionId = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Both the name and its value are skipped so the reader lands on the next key,
                    // and unknown keys therefore do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is closed before validation, so missing required fields are reported only
        // once every key has been read.
        reader.endObject()

        // The checks run in this order and each one throws, so when several fields are missing
        // only the first in this order is reported.
        if (teamId == null) throw Util.missingProperty("id", "id", reader)
        if (bigLogoUrl == null) throw Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader)
        if (mediumLogoUrl == null) throw Util.missingProperty("mediumLogoUrl", "mediumLogoUrl", reader)
        if (logoUrl == null) throw Util.missingProperty("logoUrl", "logoUrl", reader)
        if (isPlaceHolder == null) throw Util.missingProperty("isPlaceHolder", "isPlaceHolder", reader)
        if (teamCode == null) throw Util.missingProperty("teamCode", "teamCode", reader)
        if (typeIsNational == null) throw Util.missingProperty("typeIsNational", "typeIsNational", reader)
        if (typeTeam == null) throw Util.missingProperty("typeTeam", "typeTeam", reader)
        if (teamTypeDetail == null) throw Util.missingProperty("teamTypeDetail", "teamTypeDetail", reader)

        return Team(
            teamId,
            internationalName,
            countryCode,
            translations,
            bigLogoUrl,
            mediumLogoUrl,
            logoUrl,
            isPlaceHolder,
            teamCode,
            typeIsNational,
            confederationType,
            typeTeam,
            teamTypeDetail,
            competitionId
        )
    }

    override fun toJson(writer: JsonWriter, value: Team?) {
        // A null Team is rejected here. Callers that need null support wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Names are written in the same order as the options list. Whether the nullable fields'
        // null values appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("internationalName"); nullableStringAdapter.toJson(writer, value.internationalName)
        writer.name("countryCode"); nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("translations"); teamTranslationsAdapter.toJson(writer, value.translations)
        writer.name("bigLogoUrl"); stringAdapter.toJson(writer, value.bigLogoUrl)
        writer.name("mediumLogoUrl"); stringAdapter.toJson(writer, value.mediumLogoUrl)
        writer.name("logoUrl"); stringAdapter.toJson(writer, value.logoUrl)
        writer.name("isPlaceHolder"); booleanAdapter.toJson(writer, value.isPlaceHolder)
        writer.name("teamCode"); stringAdapter.toJson(writer, value.teamCode)
        writer.name("typeIsNational"); booleanAdapter.toJson(writer, value.typeIsNational)
        writer.name("confederationType"); confederationAdapter.toJson(writer, value.confederationType)
        writer.name("typeTeam"); stringAdapter.toJson(writer, value.typeTeam)
        writer.name("teamTypeDetail"); stringAdapter.toJson(writer, value.teamTypeDetail)
        writer.name("competitionId"); nullableStringAdapter.toJson(writer, value.competitionId)
        writer.endObject()
    }

    /**
     * The capacity of 26 matches the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", plus 4 for "Team", plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Team").append(')')
    }
}
