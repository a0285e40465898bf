/*
 * Converts TeamTeaser to and from JSON objects whose keys carry a team prefix, such as teamId and
 * teamDisplayName. Reading walks the object once, matches each key against a fixed option list and
 * stores the values in locals. It then copies them onto a fresh TeamTeaser, so keys missing from
 * the JSON keep the class defaults. Writing emits all sixteen keys in option-list order. Five
 * delegate adapters, fetched from Moshi once at construction, do the work for each value.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.TeamTranslations
import com.bradara.feature.common.datamodels.general.Gender

class TeamTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<TeamTeaser>() {

    /**
     * The position of each name here is the index that selectName returns, so the numbered
     * branches in fromJson must follow this exact order. A new key needs both an entry here and a
     * matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "teamId", "teamTranslations", "teamDisplayName", "teamInternationalName",
        "teamCode", "teamLogoUrl", "teamMediumLogoUrl", "teamBigLogoUrl",
        "teamCountryCode", "teamShirtColour", "teamTypeIsNational", "teamIsPlaceHolder",
        "teamGender", "teamCompetitionId", "teamSeasonYear", "teamPhase"
    )

    /**
     * Reused for every nullable string field, not just the id.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamId")
    private val translationsAdapter: JsonAdapter<TeamTranslations?> =
        moshi.adapter(TeamTranslations::class.java, emptySet(), "teamTranslations")
    /**
     * Reused for the three non-null strings: display name, international name and team code.
     */
    private val displayNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "teamDisplayName")
    /**
     * Handles both boolean keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "teamTypeIsNational")
    private val genderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "teamGender")

    override fun fromJson(reader: JsonReader): TeamTeaser {
        reader.beginObject()

        var idValue: String? = null
        var translations: TeamTranslations? = null
        var displayName: String? = null
        var internationalName: String? = null
        var teamCode: String? = null
        var logoUrl: String? = null
        var mediumLogoUrl: String? = null
        var bigLogoUrl: String? = null
        var countryCode: String? = null
        var shirtColour: String? = null
        var nationalTeam: Boolean? = null
        var placeHolder: Boolean? = null
        var gender: Gender? = null
        var competitionId: String? = null
        var seasonYear: String? = null
        var phase: String? = null

        // Each flag records that a nullable key was present, even with a null value, so only keys
        // actually seen overwrite the defaults. The non-null fields need no flag because they can
        // only be null here when their key was absent.
        var idSet = false
        var translationsSet = false
        var logoUrlSet = false
        var mediumLogoUrlSet = false
        var bigLogoUrlSet = false
        var countryCodeSet = false
        var shirtColourSet = false
        var genderSet = false
        var competitionIdSet = false
        var seasonYearSet = false
        var phaseSet = false

        // Each pass consumes one name and its value. A result of -1 means the key is not in
        // options, and both name and value are skipped, so unknown keys are tolerated.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { idValue = idAdapter.fromJson(reader); idSet = true }
                1 -> { translations = translationsAdapter.fromJson(reader); translationsSet = true }
                // An explicit null for a non-null field throws a JsonDataException naming the key,
                // while an absent key leaves the local null.
                2 -> { displayName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamDisplayName", "teamDisplayName", reader) }
                3 -> { internationalName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamInternationalName", "teamInternationalName", reader) }
                4 -> { teamCode = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamCode", "teamCode", reader) }
                5 -> { logoUrl = idAdapter.fromJson(reader); logoUrlSet = true }
                6 -> { mediumLogoUrl = idAdapter.fromJson(reader); mediumLogoUrlSet = true }
                7 -> { bigLogoUrl = idAdapter.fromJson(reader); bigLogoUrlSet = true }
                8 -> { countryCode = idAdapter.fromJson(reader); countryCodeSet = true }
                9 -> { shirtColour = idAdapter.fromJson(reader); shirtColourSet = true }
                // The same null rule holds for both booleans: {"teamTypeIsNational": null} fails,
                // but omitting the key leaves nationalTeam false.
                10 -> { nationalTeam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamTypeIsNational", "teamTypeIsNational", reader) }
                11 -> { placeHolder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamIsPlaceHolder", "teamIsPlaceHolder", reader) }
                12 -> { gender = genderAdapter.fromJson(reader); genderSet = true }
                13 -> { competitionId = idAdapter.fromJson(reader); competitionIdSet = true }
                14 -> { seasonYear = idAdapter.fromJson(reader); seasonYearSet = true }
                15 -> { phase = idAdapter.fromJson(reader); phaseSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Properties are assigned after construction because TeamTeaser has only a no-argument
        // constructor. For non-null fields a null local means the key was absent, so the class
        // default of an empty string or false is kept.
        return TeamTeaser().apply {
            if (idSet) this.idValue = idValue
            if (translationsSet) this.translations = translations
            this.displayName = displayName ?: this.displayName
            this.internationalName = internationalName ?: this.internationalName
            this.teamCode = teamCode ?: this.teamCode
            if (logoUrlSet) this.logoUrl = logoUrl
            if (mediumLogoUrlSet) this.mediumLogoUrl = mediumLogoUrl
            if (bigLogoUrlSet) this.bigLogoUrl = bigLogoUrl
            // The JSON key fills the raw countryCodeValue. Blank values are stored as read and
            // only become null through the countryCode getter.
            if (countryCodeSet) this.countryCodeValue = countryCode
            if (shirtColourSet) this.shirtColour = shirtColour
            this.nationalTeam = nationalTeam ?: this.nationalTeam
            this.placeHolder = placeHolder ?: this.placeHolder
            if (genderSet) this.genderValue = gender
            if (competitionIdSet) this.competitionId = competitionId
            if (seasonYearSet) this.seasonYear = seasonYear
            if (phaseSet) this.phase = phase
        }
    }

    override fun toJson(writer: JsonWriter, value: TeamTeaser?) {
        // A null teaser cannot be written; callers that need to write null must wrap the adapter
        // with nullSafe.
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every one of the sixteen keys is written, including nullable ones, which are passed to
        // their adapters as null.
        writer.beginObject()
        writer.name("teamId"); idAdapter.toJson(writer, v.idValue)
        writer.name("teamTranslations"); translationsAdapter.toJson(writer, v.translations)
        writer.name("teamDisplayName"); displayNameAdapter.toJson(writer, v.displayName)
        writer.name("teamInternationalName"); displayNameAdapter.toJson(writer, v.internationalName)
        writer.name("teamCode"); displayNameAdapter.toJson(writer, v.teamCode)
        writer.name("teamLogoUrl"); idAdapter.toJson(writer, v.logoUrl)
        writer.name("teamMediumLogoUrl"); idAdapter.toJson(writer, v.mediumLogoUrl)
        writer.name("teamBigLogoUrl"); idAdapter.toJson(writer, v.bigLogoUrl)
        writer.name("teamCountryCode"); idAdapter.toJson(writer, v.countryCodeValue)
        writer.name("teamShirtColour"); idAdapter.toJson(writer, v.shirtColour)
        writer.name("teamTypeIsNational"); booleanAdapter.toJson(writer, v.nationalTeam)
        writer.name("teamIsPlaceHolder"); booleanAdapter.toJson(writer, v.placeHolder)
        writer.name("teamGender"); genderAdapter.toJson(writer, v.genderValue)
        writer.name("teamCompetitionId"); idAdapter.toJson(writer, v.competitionId)
        writer.name("teamSeasonYear"); idAdapter.toJson(writer, v.seasonYear)
        writer.name("teamPhase"); idAdapter.toJson(writer, v.phase)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamTeaser)"
}
