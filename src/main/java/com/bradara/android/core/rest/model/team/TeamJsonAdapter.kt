/*
 * Converts Team to and from JSON objects whose keys mostly carry a "team" prefix, such as
 * teamDisplayName for displayName, using child adapters that the Moshi instance supplies at
 * construction. fromJson matches each key by its index in options and holds the value in a local.
 * It then builds a default Team and copies over only the keys that appeared. toJson writes all
 * seventeen keys in a fixed order. The options list, the when branches and the writer calls must
 * be changed together whenever a key is added, removed or renamed.
 */
package com.bradara.android.core.rest.model.team

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.TeamTranslations
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.homefeed.data.legacy.teasers.RoundTeaser

@StabilityInferred(parameters = 0)
class TeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Team>() {
    /**
     * selectName returns the position of a key in this list, so the order must match the when
     * branches: index 0 is isActive, index 5 is teamDisplayName and index 16 is
     * teamTypeIsNational.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isActive", "round", "teamBigLogoUrl", "teamCompetitionId", "teamCountryCode", "teamDisplayName", "teamGender", "teamId", "teamInternationalName", "teamIsPlaceHolder", "teamLogoUrl", "teamMediumLogoUrl", "teamPhase", "teamSeasonYear", "teamShirtColour", "teamTranslations", "teamTypeIsNational")
    /**
     * isActive, teamIsPlaceHolder and teamTypeIsNational all share this adapter, and each call
     * site rejects a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")
    private val roundAdapter: JsonAdapter<RoundTeaser?> = moshi.adapter(RoundTeaser::class.java, emptySet(), "round")
    /**
     * This adapter and stringAdapter both resolve String. The non-null rule for teamDisplayName
     * and teamInternationalName comes only from the null checks at their call sites.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamBigLogoUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teamDisplayName")
    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "teamGender")
    private val translationsAdapter: JsonAdapter<TeamTranslations?> = moshi.adapter(TeamTranslations::class.java, emptySet(), "teamTranslations")
    override fun fromJson(reader: JsonReader): Team {
        reader.beginObject()
        var isActive: Boolean? = null
        var round: RoundTeaser? = null
        // A has-flag records that a key appeared even when its value was JSON null. With {"round":
        // null}, round is null and hasRound is 1, so team.round is set to null. Without the key,
        // Team keeps whatever its constructor set.
        var hasRound = 0
        var teamBigLogoUrl: String? = null
        var hasTeamBigLogoUrl = 0
        var teamCompetitionId: String? = null
        var hasTeamCompetitionId = 0
        var teamCountryCode: String? = null
        var hasTeamCountryCode = 0
        // Non-null fields need no flag, because a JSON null for them throws, so a null local here
        // can only mean the key was absent.
        var teamDisplayName: String? = null
        var teamGender: Gender? = null
        var hasTeamGender = 0
        var teamId: String? = null
        var hasTeamId = 0
        var teamInternationalName: String? = null
        var teamIsPlaceHolder: Boolean? = null
        var teamLogoUrl: String? = null
        var hasTeamLogoUrl = 0
        var teamMediumLogoUrl: String? = null
        var hasTeamMediumLogoUrl = 0
        var teamPhase: String? = null
        var hasTeamPhase = 0
        var teamSeasonYear: String? = null
        var hasTeamSeasonYear = 0
        var teamShirtColour: String? = null
        var hasTeamShirtColour = 0
        var teamTranslations: TeamTranslations? = null
        var hasTeamTranslations = 0
        var teamTypeIsNational: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including nested
                    // objects, must be skipped to keep the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws the JsonDataException built by
                    // Util.unexpectedNull, which names the field and the reader path, instead of
                    // falling back to the default.
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                }

                1 -> {
                    round = roundAdapter.fromJson(reader)
                    hasRound = 1
                }

                2 -> {
                    teamBigLogoUrl = nullableStringAdapter.fromJson(reader)
                    hasTeamBigLogoUrl = 1
                }

                3 -> {
                    teamCompetitionId = nullableStringAdapter.fromJson(reader)
                    hasTeamCompetitionId = 1
                }

                4 -> {
                    teamCountryCode = nullableStringAdapter.fromJson(reader)
                    hasTeamCountryCode = 1
                }

                5 -> {
                    teamDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamDisplayName", "teamDisplayName", reader)
                }

                6 -> {
                    teamGender = genderAdapter.fromJson(reader)
                    hasTeamGender = 1
                }

                7 -> {
                    teamId = nullableStringAdapter.fromJson(reader)
                    hasTeamId = 1
                }

                8 -> {
                    // teamInternationalName is read as a required string like teamDisplayName:
                    // present but null fails, absent keeps the default.
                    teamInternationalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamInternationalName", "teamInternationalName", reader)
                }

                9 -> {
                    teamIsPlaceHolder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamIsPlaceHolder", "teamIsPlaceHolder", reader)
                }

                10 -> {
                    teamLogoUrl = nullableStringAdapter.fromJson(reader)
                    hasTeamLogoUrl = 1
                }

                11 -> {
                    teamMediumLogoUrl = nullableStringAdapter.fromJson(reader)
                    hasTeamMediumLogoUrl = 1
                }

                12 -> {
                    teamPhase = nullableStringAdapter.fromJson(reader)
                    hasTeamPhase = 1
                }

                13 -> {
                    teamSeasonYear = nullableStringAdapter.fromJson(reader)
                    hasTeamSeasonYear = 1
                }

                14 -> {
                    teamShirtColour = nullableStringAdapter.fromJson(reader)
                    hasTeamShirtColour = 1
                }

                15 -> {
                    teamTranslations = translationsAdapter.fromJson(reader)
                    hasTeamTranslations = 1
                }

                16 -> {
                    // The same null check applies to teamTypeIsNational as to the other two
                    // booleans.
                    teamTypeIsNational = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamTypeIsNational", "teamTypeIsNational", reader)
                }
            }
        }
        // endObject runs only after hasNext reports no more keys, so a trailing unread value
        // cannot be left behind.
        reader.endObject()
        // A Team is built with the no-argument constructor and filled afterwards, which is why
        // every field it sets must be a mutable property.
        val team = Team()
        // Because a null isActive can only mean the key was missing, the elvis operator keeps the
        // default false.
        team.active = isActive ?: (team.active)
        if (hasRound != 0) {
            team.round = round
        }
        if (hasTeamBigLogoUrl != 0) {
            team.bigLogoUrl = teamBigLogoUrl
        }
        if (hasTeamCompetitionId != 0) {
            team.competitionId = teamCompetitionId
        }
        if (hasTeamCountryCode != 0) {
            team.countryCodeValue = teamCountryCode
        }
        team.displayName = teamDisplayName ?: team.displayName
        if (hasTeamGender != 0) {
            // A null value from genderAdapter is stored as is, clearing any default, because only
            // the key's presence is checked.
            team.genderValue = teamGender
        }
        if (hasTeamId != 0) {
            team.idValue = teamId
        }
        // These elvis fallbacks play the role of has-flags for fields that are never assigned
        // null.
        team.internationalName = teamInternationalName ?: team.internationalName
        team.placeHolder = teamIsPlaceHolder ?: team.placeHolder
        if (hasTeamLogoUrl != 0) {
            team.logoUrl = teamLogoUrl
        }
        if (hasTeamMediumLogoUrl != 0) {
            team.mediumLogoUrl = teamMediumLogoUrl
        }
        if (hasTeamPhase != 0) {
            team.phase = teamPhase
        }
        if (hasTeamSeasonYear != 0) {
            team.seasonYear = teamSeasonYear
        }
        if (hasTeamShirtColour != 0) {
            team.shirtColour = teamShirtColour
        }
        if (hasTeamTranslations != 0) {
            team.translations = teamTranslations
        }
        team.nationalTeam = teamTypeIsNational ?: team.nationalTeam
        return team
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Team?
    ) {
        // Writing a null Team is refused here. Callers that need null support must use nullSafe(),
        // which writes JSON null without calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written regardless of what fromJson saw, so a document read with missing
        // keys is written back with Team's default values for them.
        writer.beginObject()
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("round")
        roundAdapter.toJson(writer, value_.round)
        writer.name("teamBigLogoUrl")
        nullableStringAdapter.toJson(writer, value_.bigLogoUrl)
        writer.name("teamCompetitionId")
        nullableStringAdapter.toJson(writer, value_.competitionId)
        writer.name("teamCountryCode")
        nullableStringAdapter.toJson(writer, value_.countryCodeValue)
        writer.name("teamDisplayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("teamGender")
        genderAdapter.toJson(writer, value_.genderValue)
        writer.name("teamId")
        nullableStringAdapter.toJson(writer, value_.idValue)
        writer.name("teamInternationalName")
        stringAdapter.toJson(writer, value_.internationalName)
        writer.name("teamIsPlaceHolder")
        booleanAdapter.toJson(writer, value_.placeHolder)
        writer.name("teamLogoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("teamMediumLogoUrl")
        nullableStringAdapter.toJson(writer, value_.mediumLogoUrl)
        writer.name("teamPhase")
        nullableStringAdapter.toJson(writer, value_.phase)
        writer.name("teamSeasonYear")
        nullableStringAdapter.toJson(writer, value_.seasonYear)
        writer.name("teamShirtColour")
        nullableStringAdapter.toJson(writer, value_.shirtColour)
        writer.name("teamTranslations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("teamTypeIsNational")
        booleanAdapter.toJson(writer, value_.nationalTeam)
        writer.endObject()
    }

    /**
     * The capacity 26 is exactly the length of the fixed label.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Team)") }
}
