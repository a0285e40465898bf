/*
 * Converts TeamDataModelImpl to and from a JSON object whose property names all carry a team
 * prefix. Reading walks the object once, matching each name against a fixed option list and
 * storing values in nullable locals. Required values are then checked, and the instance is built.
 * Writing emits the same sixteen names in a fixed order through delegate adapters that the Moshi
 * instance supplies at construction, so anything this adapter writes can be read back by it.
 */
package com.bradara.feature.match.ui.data.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language

/**
 * Every delegate adapter is obtained once from the given Moshi instance when this adapter is
 * constructed and is reused for each read and write.
 */
class TeamDataModelImplJsonAdapter(moshi: Moshi) : JsonAdapter<TeamDataModelImpl>() {
    /**
     * Names of the JSON properties read by this adapter.
     */
    private val options = JsonReader.Options.of(
        "teamDataModelId", "teamDisplayNameMap", "teamDisplayName",
        "teamNameInternational", "teamCode", "teamCodeCountry", "teamIsNationalTeam",
        "teamIsPlaceholder", "teamLogoUrl", "teamMediumLogoUrl", "teamBigLogoUrl",
        "teamCompetitionId",
        "teamGender", "teamConfederation", "teamSeasonYear", "teamPhase"
    )

    /**
     * Adapter for String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teamDataModelId")

    /**
     * Adapter for Map<Language, String>.
     */
    private val displayNameMapAdapter: JsonAdapter<Map<Language, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Language::class.java, String::class.java
            ),
            emptySet(), "teamDisplayNameMap"
        )

    /**
     * Adapter for nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "teamNameInternational"
    )

    /**
     * Adapter for Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "teamIsNationalTeam"
    )

    /**
     * Adapter for Gender.
     */
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(
        Gender::class.java, emptySet(),
        "teamGender"
    )

    /**
     * Adapter for Confederation.
     */
    private val confederationAdapter: JsonAdapter<Confederation?> = moshi.adapter(
        Confederation::class.java,
        emptySet(),
        "teamConfederation"
    )

    /**
     * Parsing json to data class.
     */
    override fun fromJson(reader: JsonReader): TeamDataModelImpl {
        // Each value starts as null, so after the loop a null required value means its name never
        // appeared in the object.
        reader.beginObject()
        var teamDataModelId: String? = null
        var displayName: String? = null
        var nameInternational: String? = null
        var code: String? = null
        var codeCountry: String? = null
        var logoUrl: String? = null
        var mediumLogoUrl: String? = null
        var bigLogoUrl: String? = null
        var competitionId: String? = null
        var teamSeasonYear: String? = null
        var teamPhase: String? = null
        var displayNameMap: Map<Language, String>? = null
        var isNationalTeam: Boolean? = null
        var isPlaceholder: Boolean? = null
        var teamGender: Gender? = null
        var teamConfederation: Confederation? = null
        // Names are accepted in any order; if a name occurs twice, the later value replaces the
        // earlier one.
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, so 0 is teamDataModelId and
            // 15 is teamPhase; the branch numbers must stay in step with that list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name and its whole value, including any nested object or array,
                    // are skipped so the reader stays positioned at the next property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For a required property, an explicit JSON null fails at once with an error
                    // naming the property and the reader path, before the missing-property checks
                    // run.
                    teamDataModelId = stringAdapter.fromJson(reader)
                    if (teamDataModelId == null) {
                        throw Util.unexpectedNull(
                            "teamDataModelId",
                            "teamDataModelId",
                            reader
                        )
                    }
                }

                1 -> {
                    // Optional: there is no null check, so an absent map stays null and
                    // getDisplayName then falls back to teamDisplayName.
                    displayNameMap = displayNameMapAdapter.fromJson(reader) as Map<Language, String>?
                }

                2 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull(
                            "teamDisplayName",
                            "teamDisplayName", reader
                        )
                    }
                }

                3 -> {
                    // nullableStringAdapter is requested with the same String type as
                    // stringAdapter; this field is optional only because there is no null check
                    // here.
                    nameInternational = nullableStringAdapter!!.fromJson(reader)
                }

                4 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "teamCode", "teamCode", reader
                        )
                    }
                }

                5 -> {
                    codeCountry = nullableStringAdapter!!.fromJson(reader)
                }

                6 -> {
                    // Both booleans and the gender follow the required pattern: a null is rejected
                    // inside the branch, and an absent name is rejected after the loop.
                    isNationalTeam = booleanAdapter.fromJson(reader)
                    if (isNationalTeam == null) {
                        throw Util.unexpectedNull(
                            "teamIsNationalTeam",
                            "teamIsNationalTeam",
                            reader
                        )
                    }
                }

                7 -> {
                    isPlaceholder = booleanAdapter.fromJson(reader)
                    if (isPlaceholder == null) {
                        throw Util.unexpectedNull(
                            "teamIsPlaceholder",
                            "teamIsPlaceholder",
                            reader
                        )
                    }
                }

                8 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    if (logoUrl == null) {
                        throw Util.unexpectedNull(
                            "teamLogoUrl", "teamLogoUrl",
                            reader
                        )
                    }
                }

                9 -> {
                    mediumLogoUrl = stringAdapter.fromJson(reader)
                    if (mediumLogoUrl == null) {
                        throw Util.unexpectedNull(
                            "teamMediumLogoUrl",
                            "teamMediumLogoUrl",
                            reader
                        )
                    }
                }

                10 -> {
                    bigLogoUrl = stringAdapter.fromJson(reader)
                    if (bigLogoUrl == null) {
                        throw Util.unexpectedNull(
                            "teamBigLogoUrl",
                            "teamBigLogoUrl",
                            reader
                        )
                    }
                }

                11 -> {
                    // Like the other optional strings, a null here is stored and passed on to the
                    // constructor unchanged.
                    competitionId = nullableStringAdapter!!.fromJson(reader)
                }

                12 -> {
                    teamGender = genderAdapter.fromJson(reader)
                    if (teamGender == null) {
                        throw Util.unexpectedNull(
                            "teamGender",
                            "teamGender",
                            reader
                        )
                    }
                }

                13 -> {
                    // Confederation is optional as well, so a null result is kept rather than
                    // rejected.
                    teamConfederation = confederationAdapter!!.fromJson(reader)
                }

                14 -> {
                    teamSeasonYear = nullableStringAdapter!!.fromJson(reader)
                }

                15 -> {
                    teamPhase = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // endObject consumes the closing brace. The checks below run in constructor order, so when
        // several names are absent, the first one in that order is reported.
        reader.endObject()
        // Nine properties are required: the id, the display name, the code, both booleans, the
        // three logo URLs and the gender. The other seven may be absent.
        if (teamDataModelId == null) {
            throw Util.missingProperty(
                "teamDataModelId",
                "teamDataModelId", reader
            )
        }
        if (displayName == null) {
            throw Util.missingProperty(
                "teamDisplayName",
                "teamDisplayName", reader
            )
        }
        if (code == null) {
            throw Util.missingProperty(
                "teamCode",
                "teamCode", reader
            )
        }
        if (isNationalTeam == null) {
            throw Util.missingProperty(
                "teamIsNationalTeam",
                "teamIsNationalTeam", reader
            )
        }
        if (isPlaceholder == null) {
            throw Util.missingProperty(
                "teamIsPlaceholder",
                "teamIsPlaceholder", reader
            )
        }
        if (logoUrl == null) {
            throw Util.missingProperty("teamLogoUrl", "teamLogoUrl", reader)
        }
        if (mediumLogoUrl == null) {
            throw Util.missingProperty(
                "teamMediumLogoUrl",
                "teamMediumLogoUrl", reader
            )
        }
        if (bigLogoUrl == null) {
            throw Util.missingProperty(
                "teamBigLogoUrl",
                "teamBigLogoUrl", reader
            )
        }
        if (teamGender == null) {
            throw Util.missingProperty(
                "teamGender",
                "teamGender", reader
            )
        }
        // Arguments follow the constructor's parameter order, which differs from the order of the
        // locals above. The preceding null checks smart-cast the required values to non-null
        // types.
        return TeamDataModelImpl(
            teamDataModelId,
            displayNameMap,
            displayName,
            nameInternational,
            code,
            codeCountry,
            isNationalTeam,
            isPlaceholder,
            logoUrl,
            mediumLogoUrl,
            bigLogoUrl,
            competitionId,
            teamGender,
            teamConfederation,
            teamSeasonYear,
            teamPhase
        )
    }

    /**
     * Writing data to json.
     */
    override fun toJson(writer: JsonWriter, value: TeamDataModelImpl?) {
        // A null instance is refused rather than written as JSON null; callers that may hold null
        // need the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen names are written in a fixed order with exactly the spellings fromJson
        // reads, so output round-trips through this adapter.
        writer.beginObject()
        writer.name("teamDataModelId")
        stringAdapter.toJson(writer, value.id)
        writer.name("teamDisplayNameMap")
        displayNameMapAdapter.toJson(writer, value.displayNameMap)
        writer.name("teamDisplayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("teamNameInternational")
        // Nullable fields are passed to the delegate even when null; whether such a name and null
        // value appear in the output depends on the writer's null handling.
        nullableStringAdapter.toJson(writer, value.internationalNameOrNull)
        writer.name("teamCode")
        stringAdapter.toJson(writer, value.teamCode)
        writer.name("teamCodeCountry")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("teamIsNationalTeam")
        booleanAdapter.toJson(writer, value.nationalTeam)
        writer.name("teamIsPlaceholder")
        booleanAdapter.toJson(writer, value.placeholder)
        writer.name("teamLogoUrl")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("teamMediumLogoUrl")
        stringAdapter.toJson(writer, value.mediumLogoUrl)
        writer.name("teamBigLogoUrl")
        stringAdapter.toJson(writer, value.bigLogoUrl)
        writer.name("teamCompetitionId")
        nullableStringAdapter.toJson(writer, value.competitionId)
        writer.name("teamGender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("teamConfederation")
        confederationAdapter.toJson(writer, value.confederationType)
        writer.name("teamSeasonYear")
        nullableStringAdapter.toJson(writer, value.seasonYear)
        writer.name("teamPhase")
        nullableStringAdapter.toJson(writer, value.phase)
        writer.endObject()
    }

    /**
     * Adapter name override.
     */
    override fun toString(): String {
        // A capacity of 39 fits the built text exactly: 21 characters of prefix, 17 of the class
        // name and 1 closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("TeamDataModelImpl")
            append(')')
        }
    }
}
