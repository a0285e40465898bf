/*
 * Converts one overall-ranking JSON object into an OverallRankingApiDataModel and back, using
 * Moshi. fromJson reads fields in any order into local nullable variables, rejects a JSON null for
 * the four required numbers, and records in mask0 which of the three optional integers were
 * present. If all three were present it calls the constructor directly. Otherwise it calls the
 * reflective constructor, which is looked up once and cached, and passes mask0 so the absent ones
 * take their defaults. toJson writes all eight fields in a fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoefficientsApiDataModel_Data_TeamApiDataModel_OverallRankingApiDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel>() {

    /**
     * selectName returns the index of a key in this list, so the when branches in fromJson depend
     * on this exact order; a reordered or inserted name must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "position",
        "totalPoints",
        "totalValue",
        "nationalAssociationPoints",
        "trend",
        "numberOfTeams",
        "numberOfTeamsStillInPlaying",
        "targetSeasonYear",
    )

    private val positionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

    /**
     * The same Double adapter is reused for totalValue and nationalAssociationPoints because they
     * share this type.
     */
    private val totalPointsAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "totalPoints")

    private val trendAdapter: JsonAdapter<CompetitionRankTrend> =
        moshi.adapter(CompetitionRankTrend::class.java, emptySet(), "trend")

    /**
     * This nullable Int adapter is shared by numberOfTeams, numberOfTeamsStillInPlaying and
     * targetSeasonYear, and it passes a JSON null through as null.
     */
    private val numberOfTeamsAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfTeams")

    /**
     * The constructor is looked up on the first read that lacks an optional field. Two threads may
     * both look it up, and either stored result works.
     */
    @Volatile
    private var constructor: Constructor<CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel>? =
        null

    override fun fromJson(reader: JsonReader): CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel? {
        reader.beginObject()

        var position: Int? = null
        var totalPoints: Double? = null
        var totalValue: Double? = null
        var nationalAssociationPoints: Double? = null
        var trend: CompetitionRankTrend? = null
        var numberOfTeams: Int? = null
        var numberOfTeamsStillInPlaying: Int? = null
        var targetSeasonYear: Int? = null
        // A set bit means "use the constructor default" for the parameter at that bit index. Bits
        // 5, 6 and 7 match parameters numberOfTeams, numberOfTeamsStillInPlaying and
        // targetSeasonYear, and each is cleared once its key is seen.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra server fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null throws here, while an absent key is
                    // only reported after the object ends, through missingProperty.
                    position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                }

                1 -> {
                    totalPoints = totalPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)
                }

                2 -> {
                    totalValue = totalPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalValue", "totalValue", reader)
                }

                3 -> {
                    nationalAssociationPoints = totalPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nationalAssociationPoints",
                            "nationalAssociationPoints",
                            reader,
                        )
                }

                4 -> {
                    // trend has no null check and no mask bit, so a missing or null trend simply
                    // reaches the model as null.
                    trend = trendAdapter.fromJson(reader)
                }

                5 -> {
                    numberOfTeams = numberOfTeamsAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the model receives null
                    // rather than its default value.
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    numberOfTeamsStillInPlaying = numberOfTeamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    targetSeasonYear = numberOfTeamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xffffff1f only when bits 0x20, 0x40 and 0x80 are all cleared, that is,
        // when all three optional keys appeared. For example, if only numberOfTeams is missing,
        // the mask is 0xffffff3f and the reflective path is taken.
        if (mask0 == 0xffffff1f.toInt()) {
            return CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel(
                position = position ?: throw Util.missingProperty("position", "position", reader),
                totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
                totalValue = totalValue ?: throw Util.missingProperty("totalValue", "totalValue", reader),
                nationalAssociationPoints = nationalAssociationPoints
                    ?: throw Util.missingProperty("nationalAssociationPoints", "nationalAssociationPoints", reader),
                trend = trend,
                numberOfTeams = numberOfTeams,
                numberOfTeamsStillInPlaying = numberOfTeamsStillInPlaying,
                targetSeasonYear = targetSeasonYear,
            )
        }

        // Kotlin's defaults constructor takes the eight properties, then an int mask and a
        // DefaultConstructorMarker, so the parameter types must match that signature exactly.
        val thisConstructor = this.constructor
            ?: CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                CompetitionRankTrend::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructor = it }

        // The trailing null fills the marker parameter, and mask0 tells the constructor which of
        // the optional arguments to replace with defaults.
        return thisConstructor.newInstance(
            position
                ?: throw Util.missingProperty("position", "position", reader),
            totalPoints
                ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
            totalValue
                ?: throw Util.missingProperty("totalValue", "totalValue", reader),
            nationalAssociationPoints
                ?: throw Util.missingProperty("nationalAssociationPoints", "nationalAssociationPoints", reader),
            trend,
            numberOfTeams,
            numberOfTeamsStillInPlaying,
            targetSeasonYear,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel?) {
        // A null top-level value is rejected. The nullSafe wrapper handles nulls before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones; whether a null field actually appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("totalPoints")
        totalPointsAdapter.toJson(writer, value.totalPoints)
        writer.name("totalValue")
        totalPointsAdapter.toJson(writer, value.totalValue)
        writer.name("nationalAssociationPoints")
        totalPointsAdapter.toJson(writer, value.nationalAssociationPoints)
        writer.name("trend")
        trendAdapter.toJson(writer, value.trend)
        writer.name("numberOfTeams")
        numberOfTeamsAdapter.toJson(writer, value.numberOfTeams)
        writer.name("numberOfTeamsStillInPlaying")
        numberOfTeamsAdapter.toJson(writer, value.numberOfTeamsStillInPlaying)
        writer.name("targetSeasonYear")
        numberOfTeamsAdapter.toJson(writer, value.targetSeasonYear)
        writer.endObject()
    }

    /**
     * 95 is the exact length: 21 characters of prefix, 73 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(95) { append("GeneratedJsonAdapter(").append("CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel").append(')') }
}
