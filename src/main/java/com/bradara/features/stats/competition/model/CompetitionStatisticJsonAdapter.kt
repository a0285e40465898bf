/*
 * Converts CompetitionStatistic to and from a JSON object holding one "statistics" array, and
 * hands the list itself to a Moshi adapter that is built once at construction. Reading skips every
 * other name and builds the model only after the closing brace. Writing emits that single field.
 */
package com.bradara.features.stats.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.stats.common.models.StatisticModel

class CompetitionStatisticJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompetitionStatistic>() {
  /**
   * Matching against these names returns 0 for "statistics" and -1 for any other name, and the
   * when branches below switch on those values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "statistics"
  )

  private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatisticModel::class.java), emptySet(),
      "statistics")

  override fun fromJson(reader: JsonReader): CompetitionStatistic {
    reader.beginObject()

    var statistics: List<StatisticModel>? = null

    // If "statistics" appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statistics = statisticsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("statistics", "statistics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // A body without a "statistics" key reaches this point with null and throws missingProperty.
    // An explicit JSON null has already thrown unexpectedNull during reading.
    return CompetitionStatistic(
        statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompetitionStatistic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("statistics")
    statisticsAdapter.toJson(writer, value_.statistics)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(CompetitionStatistic)") }
}
