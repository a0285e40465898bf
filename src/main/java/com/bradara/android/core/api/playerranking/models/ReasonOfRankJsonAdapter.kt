/*
 * Converts a JSON object with "phrase" and "statistics" into ReasonOfRank and back, using adapters
 * for Phrase and for a list of RankStatistic fetched once from Moshi. Reading accepts any key
 * order and skips unknown keys. statistics must appear and be non-null, while phrase may be null
 * or absent. Writing visits phrase, then statistics.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.bradara.android.core.api.playerranking.models.ReasonOfRank.Phrase
import com.bradara.android.core.api.playerranking.models.ReasonOfRank.RankStatistic

class ReasonOfRankJsonAdapter(moshi: Moshi) : JsonAdapter<ReasonOfRank>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phrase", "statistics")

  private val phraseAdapter: JsonAdapter<Phrase> = moshi.adapter(Phrase::class.java, emptySet(),
      "phrase")

  /**
   * Types.newParameterizedType builds the List<RankStatistic> type so Moshi returns an adapter
   * that converts each element.
   */
  private val statisticsAdapter: JsonAdapter<List<RankStatistic>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RankStatistic::class.java),
      emptySet(), "statistics")

  /**
   * 34 = 21 + 12 + 1, the length of "GeneratedJsonAdapter(ReasonOfRank)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReasonOfRank").append(')')
  }

  override fun fromJson(reader: JsonReader): ReasonOfRank {
    var phrase: Phrase? = null
    var statistics: List<RankStatistic>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check: a JSON null or an absent phrase leaves this null.
        0 -> phrase = phraseAdapter.fromJson(reader)
        1 -> statistics = statisticsAdapter.fromJson(reader) ?: throw unexpectedNull("statistics",
            "statistics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReasonOfRank(
        phrase = phrase,
        statistics = statistics ?: throw missingProperty("statistics", "statistics", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ReasonOfRank?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phrase")
    phraseAdapter.toJson(writer, value.phrase)
    writer.name("statistics")
    statisticsAdapter.toJson(writer, value.statistics)
    writer.endObject()
  }
}
