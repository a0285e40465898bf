/*
 * Reads and writes a MatchScores object, mapping the JSON key points_standard to the points
 * property and summary to summary. Both are required: fromJson throws unexpectedNull on an
 * explicit JSON null and missingProperty when a key never appears, and it skips any other key.
 * toJson rejects a null value and writes both keys in a fixed order.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary
import com.bradara.calmetra.predictor.core.model.ScoresItem

class MatchScoresJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchScores>() {
    private val options: JsonReader.Options = JsonReader.Options.of("points_standard", "summary")

    private val listOfScoresItemAdapter: JsonAdapter<List<ScoresItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ScoresItem::class.java), emptySet(), "points")

    private val matchScoresSummaryAdapter: JsonAdapter<MatchScoresSummary> =
        moshi.adapter(MatchScoresSummary::class.java, emptySet(), "summary")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(MatchScores)") }

    override fun fromJson(reader: JsonReader): MatchScores {
        reader.beginObject()

        var points: List<ScoresItem>? = null
        var summary: MatchScoresSummary? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names the Kotlin property points and the JSON key points_standard,
                // since the two differ.
                0 -> points = listOfScoresItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                    "points_standard", reader)

                1 -> summary = matchScoresSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
                    "summary", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A field that is still null here means its key was absent, because any explicit null
        // already threw inside the loop.
        return MatchScores(
            points = points ?: throw Util.missingProperty("points", "points_standard", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, scores: MatchScores?) {
        // A null value throws instead of being written as JSON null; wrapping this adapter with
        // nullSafe() handles nulls before this method runs.
        if (scores == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("points_standard")
        listOfScoresItemAdapter.toJson(writer, scores.points)
        writer.name("summary")
        matchScoresSummaryAdapter.toJson(writer, scores.summary)
        writer.endObject()
    }
}
