/*
 * Reads and writes a Rank as a JSON object of six keys. Only "badges" is required: fromJson throws
 * when it is missing or null. The four numeric keys and "reasonOfRank" become null whether they
 * are absent or explicitly null. Badge lists and reasonOfRank objects go to adapters obtained from
 * Moshi, and toJson writes all six keys in the order of the options table.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RankJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rank>() {
    /**
     * Positions 0 through 5 are the cases matched in fromJson, so reordering this list without
     * changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badges", "filteredRank", "overallRank", "rankChange", "totalPoints", "reasonOfRank")

    /**
     * The parameterized List<Badges> type makes Moshi supply a list adapter that decodes each
     * element as Badges.
     */
    private val badgesAdapter: JsonAdapter<List<Badges>> = moshi.adapter(Types.newParameterizedType(List::class.java, Badges::class.java), emptySet(), "badges")

    /**
     * filteredRank, overallRank and rankChange share this one adapter because they have the same
     * type, and the boxed Int is what lets them hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "filteredRank")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalPoints")

    private val reasonOfRankAdapter: JsonAdapter<ReasonOfRank?> = moshi.adapter(ReasonOfRank::class.java, emptySet(), "reasonOfRank")

    public override fun toString(): String = "GeneratedJsonAdapter(Rank)"

    public override fun fromJson(reader: JsonReader): Rank {
        var badges: List<Badges>? = null
        var filteredRank: Int? = null
        var overallRank: Int? = null
        var rankChange: Int? = null
        var totalPoints: Double? = null
        var reasonOfRank: ReasonOfRank? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped, name and value together, so extra fields in
                    // the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    badges = badgesAdapter.fromJson(reader)
                    if (badges == null) throw Util.unexpectedNull("badges", "badges", reader)
                }
                // This branch and the four after it have no null check, so
                // {"badges":[],"filteredRank":null} yields a Rank with filteredRank and every
                // omitted field set to null.
                1 -> filteredRank = integerAdapter.fromJson(reader)
                2 -> overallRank = integerAdapter.fromJson(reader)
                3 -> rankChange = integerAdapter.fromJson(reader)
                4 -> totalPoints = doubleAdapter.fromJson(reader)
                5 -> reasonOfRank = reasonOfRankAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only badges can fail at this point, and the optional fields are passed through exactly
        // as read.
        return Rank(
            badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
            filteredRank = filteredRank,
            overallRank = overallRank,
            rankChange = rankChange,
            totalPoints = totalPoints,
            reasonOfRank = reasonOfRank,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: Rank?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        // Null fields are still handed to their adapters instead of being skipped here.
        writer.beginObject()
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("filteredRank")
        integerAdapter.toJson(writer, value.filteredRank)
        writer.name("overallRank")
        integerAdapter.toJson(writer, value.overallRank)
        writer.name("rankChange")
        integerAdapter.toJson(writer, value.rankChange)
        writer.name("totalPoints")
        doubleAdapter.toJson(writer, value.totalPoints)
        writer.name("reasonOfRank")
        reasonOfRankAdapter.toJson(writer, value.reasonOfRank)
        writer.endObject()
    }
}
