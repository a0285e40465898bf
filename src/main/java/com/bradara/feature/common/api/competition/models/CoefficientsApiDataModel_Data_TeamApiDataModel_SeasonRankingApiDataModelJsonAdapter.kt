/*
 * Converts one season-ranking JSON object into a SeasonRankingApiDataModel and back, using Moshi.
 * fromJson reads fields in any order and requires the five leading fields. A JSON null for any of
 * those five throws at once, and an absent one throws once the object has ended. mask0 tracks
 * whether numberOfTeams and numberOfMatches were present. When both were, it calls the constructor
 * directly; otherwise it calls the reflective defaults constructor, looked up once and cached, so
 * the absent ones take their defaults. toJson writes the seven fields in a fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoefficientsApiDataModel_Data_TeamApiDataModel_SeasonRankingApiDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel>() {

    /**
     * The indices that selectName returns follow this order, and the when in fromJson is keyed to
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seasonYear",
        "position",
        "totalPoints",
        "totalPointsWithBonus",
        "totalValue",
        "numberOfTeams",
        "numberOfMatches",
    )

    private val seasonYearAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "seasonYear")

    private val positionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

    /**
     * The same Double adapter also serves totalPointsWithBonus and totalValue.
     */
    private val totalPointsAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "totalPoints")

    /**
     * This nullable Int adapter is reused for numberOfMatches and returns null for a JSON null.
     */
    private val numberOfTeamsAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfTeams")

    /**
     * The constructor is cached after the first read that lacks an optional field. Concurrent
     * first reads may each look it up, and either stored value works.
     */
    @Volatile
    private var constructor: Constructor<CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel>? =
        null

    override fun fromJson(reader: JsonReader): CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel? {
        reader.beginObject()

        var seasonYear: String? = null
        var position: Int? = null
        var totalPoints: Double? = null
        var totalPointsWithBonus: Double? = null
        var totalValue: Double? = null
        var numberOfTeams: Int? = null
        var numberOfMatches: Int? = null
        // All bits start set, meaning "use the default". Bit 0x20 (numberOfTeams, parameter 5) and
        // bit 0x40 (numberOfMatches, parameter 6) are cleared when their keys are read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, including
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null required field fails here with unexpectedNull. A missing
                    // one fails later with missingProperty.
                    seasonYear = seasonYearAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seasonYear", "seasonYear", reader)
                }

                1 -> {
                    position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                }

                2 -> {
                    totalPoints = totalPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)
                }

                3 -> {
                    totalPointsWithBonus = totalPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalPointsWithBonus",
                            "totalPointsWithBonus",
                            reader,
                        )
                }

                4 -> {
                    totalValue = totalPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalValue", "totalValue", reader)
                }

                5 -> {
                    numberOfTeams = numberOfTeamsAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // overrides the constructor default.
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    numberOfMatches = numberOfTeamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffff9f is all ones with only 0x20 and 0x40 cleared, so it means both optional keys
        // were present. If only numberOfMatches appeared, the mask stays 0xffffffbf and the
        // reflective path runs.
        if (mask0 == 0xffffff9f.toInt()) {
            return CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel(
                seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
                totalPointsWithBonus = totalPointsWithBonus
                    ?: throw Util.missingProperty("totalPointsWithBonus", "totalPointsWithBonus", reader),
                totalValue = totalValue ?: throw Util.missingProperty("totalValue", "totalValue", reader),
                numberOfTeams = numberOfTeams,
                numberOfMatches = numberOfMatches,
            )
        }

        // The lookup signature is the seven properties followed by the int mask and a
        // DefaultConstructorMarker, which is the shape Kotlin gives a constructor with default
        // values.
        val thisConstructor = this.constructor
            ?: CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructor = it }

        // mask0 goes after the seven values and null fills the marker slot; bits set in mask0 make
        // the constructor ignore the passed value and use its default.
        return thisConstructor.newInstance(
            seasonYear
                ?: throw Util.missingProperty("seasonYear", "seasonYear", reader),
            position
                ?: throw Util.missingProperty("position", "position", reader),
            totalPoints
                ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
            totalPointsWithBonus
                ?: throw Util.missingProperty(
                    "totalPointsWithBonus",
                    "totalPointsWithBonus",
                    reader,
                ),
            totalValue
                ?: throw Util.missingProperty("totalValue", "totalValue", reader),
            numberOfTeams,
            numberOfMatches,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel?) {
        // Only a non-null model can be written, and a nullable call site must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written in this order whatever order they had on input, and a null
        // optional field is subject to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("seasonYear")
        seasonYearAdapter.toJson(writer, value.seasonYear)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("totalPoints")
        totalPointsAdapter.toJson(writer, value.totalPoints)
        writer.name("totalPointsWithBonus")
        totalPointsAdapter.toJson(writer, value.totalPointsWithBonus)
        writer.name("totalValue")
        totalPointsAdapter.toJson(writer, value.totalValue)
        writer.name("numberOfTeams")
        numberOfTeamsAdapter.toJson(writer, value.numberOfTeams)
        writer.name("numberOfMatches")
        numberOfTeamsAdapter.toJson(writer, value.numberOfMatches)
        writer.endObject()
    }

    /**
     * The capacity of 94 equals the length of the result: a 21-character prefix, 72 characters of
     * type name and one parenthesis.
     */
    override fun toString(): String =
        buildString(94) { append("GeneratedJsonAdapter(").append("CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel").append(')') }
}
