/*
 * Converts ReasonOfRank to and from JSON with the keys "phrase" and "statistics". The phrase is
 * optional and may be absent or null. statistics must be present as a non-null array, and its
 * elements are decoded by the RankStatistic adapter that Moshi supplies for the parameterized list
 * type. toJson writes phrase first, then statistics.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReasonOfRankJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReasonOfRank>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phrase",
        "statistics",
    )

    /**
     * The nullable type matches the way phrase is assigned in fromJson with no null check.
     */
    private val phraseAdapter: JsonAdapter<ReasonOfRank.Phrase?> = moshi.adapter(ReasonOfRank.Phrase::class.java, emptySet(), "phrase")

    private val statisticsAdapter: JsonAdapter<List<ReasonOfRank.RankStatistic>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReasonOfRank.RankStatistic::class.java), emptySet(), "statistics")

    public override fun toString(): String = "GeneratedJsonAdapter(ReasonOfRank)"

    public override fun fromJson(reader: JsonReader): ReasonOfRank {
        var phrase: ReasonOfRank.Phrase? = null
        var statistics: List<ReasonOfRank.RankStatistic>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key and its value are skipped together, so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // For {"statistics":[]}, phrase stays null and the empty list is accepted, because
                // an empty list is not null.
                0 -> phrase = phraseAdapter.fromJson(reader)
                1 -> {
                    statistics = statisticsAdapter.fromJson(reader)
                    if (statistics == null) throw Util.unexpectedNull("statistics", "statistics", reader)
                }
            }
        }
        reader.endObject()
        // If statistics is absent, missingProperty throws here, after the object has closed.
        return ReasonOfRank(
            phrase = phrase,
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: ReasonOfRank?,
    ) {
        // Null is rejected rather than written, so callers that need null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("phrase")
        phraseAdapter.toJson(writer, value.phrase)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.endObject()
    }
}
