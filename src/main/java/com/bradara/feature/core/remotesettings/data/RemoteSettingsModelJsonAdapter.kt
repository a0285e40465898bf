/*
 * Converts the remote settings JSON object to and from RemoteSettingsModel using Moshi's streaming
 * reader and writer. The constructor gets one delegate adapter per property from the supplied
 * Moshi instance, and both directions pass each value through those delegates. Reading matches
 * keys against a fixed option table and collects values into local nullable slots. It builds the
 * model only after the object is closed, so the order of keys in the input does not matter.
 * Writing emits all seven names in one fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content

class RemoteSettingsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteSettingsModel>() {
    /**
     * Order matters here: selectName returns the position of the matched key in this table, and
     * the branches 0 to 6 in fromJson depend on it, so adding or reordering a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "competitions",
            "distributions",
            "universalLinks",
            "nationalTeamColorDefinitions",
            "remoteTranslations",
            "idpBucketLimits",
            "qualificationLabelColorSchema",
        )

    /**
     * Delegates are resolved once, when the adapter is constructed, and reused by every read and
     * write, so Moshi must already be able to supply an adapter for each nested type when this
     * class is built.
     */
    private val mapOfStringCompetitionSettingsAdapter: JsonAdapter<Map<String, CompetitionSettings>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                CompetitionSettings::class.java,
            ),
            emptySet(),
            "competitions",
        )

    private val mapOfStringDistributionAdapter: JsonAdapter<Map<String, Distribution>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Distribution::class.java,
            ),
            emptySet(),
            "distributions",
        )

    private val listOfRemoteSettingsUniversalLinkAdapter: JsonAdapter<List<RemoteSettingsUniversalLink>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoteSettingsUniversalLink::class.java,
            ),
            emptySet(),
            "universalLinks",
        )

    private val listOfNationalTeamColorAdapter: JsonAdapter<List<Content.NationalTeamColor>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Content.NationalTeamColor::class.java,
            ),
            emptySet(),
            "nationalTeamColorDefinitions",
        )

    private val remoteTranslationsAdapter: JsonAdapter<RemoteTranslations> =
        moshi.adapter(
            RemoteTranslations::class.java,
            emptySet(),
            "remoteTranslations",
        )

    private val idpBucketLimitsAdapter: JsonAdapter<Content.IdpBucketLimits> =
        moshi.adapter(
            Content.IdpBucketLimits::class.java,
            emptySet(),
            "idpBucketLimits",
        )

    /**
     * This is the only delegate typed as nullable, matching fromJson, which stores its result
     * without a null check and passes it straight to the model.
     */
    private val nullableListOfQualificationLabelColorSchemaAdapter: JsonAdapter<List<Content.QualificationLabelColorSchema>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Content.QualificationLabelColorSchema::class.java,
            ),
            emptySet(),
            "qualificationLabelColorSchema",
        )

    override fun toString(): String = "GeneratedJsonAdapter(RemoteSettingsModel)"

    override fun fromJson(reader: JsonReader): RemoteSettingsModel {
        // Each slot starts as null to mean not seen yet; for the six required properties, a slot
        // still null after the loop is what reports a missing key.
        var competitions: Map<String, CompetitionSettings>? = null
        var distributions: Map<String, Distribution>? = null
        var universalLinks: List<RemoteSettingsUniversalLink>? = null
        var nationalTeamColorDefinitions: List<Content.NationalTeamColor>? = null
        var remoteTranslations: RemoteTranslations? = null
        var idpBucketLimits: Content.IdpBucketLimits? = null
        var qualificationLabelColorSchema: List<Content.QualificationLabelColorSchema>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and then
                    // its whole value, including any nested object or array, are skipped to keep
                    // the reader lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null value fails at once with
                    // unexpectedNull, which is a different error from missingProperty for an
                    // absent key; a repeated key simply overwrites the earlier value.
                    competitions =
                        mapOfStringCompetitionSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "competitions",
                            "competitions",
                            reader,
                        )
                }

                1 -> {
                    distributions =
                        mapOfStringDistributionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "distributions",
                            "distributions",
                            reader,
                        )
                }

                2 -> {
                    universalLinks =
                        listOfRemoteSettingsUniversalLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "universalLinks",
                            "universalLinks",
                            reader,
                        )
                }

                3 -> {
                    nationalTeamColorDefinitions =
                        listOfNationalTeamColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nationalTeamColorDefinitions",
                            "nationalTeamColorDefinitions",
                            reader,
                        )
                }

                4 -> {
                    remoteTranslations =
                        remoteTranslationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "remoteTranslations",
                            "remoteTranslations",
                            reader,
                        )
                }

                5 -> {
                    idpBucketLimits =
                        idpBucketLimitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "idpBucketLimits",
                            "idpBucketLimits",
                            reader,
                        )
                }

                // Unlike the other branches, a null result is stored as it is, so an explicit null
                // and an absent key both leave this property null.
                6 -> qualificationLabelColorSchema = nullableListOfQualificationLabelColorSchemaAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object carries
        // on from the right position.
        reader.endObject()

        // The checks run in argument order, so an input holding only competitions and
        // distributions gets through the loop and then fails on universalLinks, the first absent
        // required slot.
        return RemoteSettingsModel(
            competitions = competitions ?: throw Util.missingProperty("competitions", "competitions", reader),
            distributions = distributions ?: throw Util.missingProperty("distributions", "distributions", reader),
            universalLinks = universalLinks ?: throw Util.missingProperty("universalLinks", "universalLinks", reader),
            nationalTeamColorDefinitions =
                nationalTeamColorDefinitions
                    ?: throw Util.missingProperty(
                        "nationalTeamColorDefinitions",
                        "nationalTeamColorDefinitions",
                        reader,
                    ),
            remoteTranslations =
                remoteTranslations
                    ?: throw Util.missingProperty(
                        "remoteTranslations",
                        "remoteTranslations",
                        reader,
                    ),
            idpBucketLimits = idpBucketLimits ?: throw Util.missingProperty("idpBucketLimits", "idpBucketLimits", reader),
            qualificationLabelColorSchema = qualificationLabelColorSchema,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoteSettingsModel?,
    ) {
        // A null model is rejected rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in a fixed order whatever order they were read in, and each value goes
        // through the same delegate used for reading, so both directions apply the same conversion
        // to each property.
        writer.beginObject()
        writer.name("competitions")
        mapOfStringCompetitionSettingsAdapter.toJson(writer, value_.competitions)
        writer.name("distributions")
        mapOfStringDistributionAdapter.toJson(writer, value_.distributions)
        writer.name("universalLinks")
        listOfRemoteSettingsUniversalLinkAdapter.toJson(writer, value_.universalLinks)
        writer.name("nationalTeamColorDefinitions")
        listOfNationalTeamColorAdapter.toJson(writer, value_.nationalTeamColorDefinitions)
        writer.name("remoteTranslations")
        remoteTranslationsAdapter.toJson(writer, value_.remoteTranslations)
        writer.name("idpBucketLimits")
        idpBucketLimitsAdapter.toJson(writer, value_.idpBucketLimits)
        writer.name("qualificationLabelColorSchema")
        nullableListOfQualificationLabelColorSchemaAdapter.toJson(writer, value_.qualificationLabelColorSchema)
        writer.endObject()
    }
}
