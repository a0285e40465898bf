/*
 * Maps a JSON object to Rank and back, reading six known keys and skipping any others. Each field
 * goes through an adapter looked up once from Moshi at construction, and the three Int fields
 * share one adapter. fromJson accepts the keys in any order. It requires every field except
 * reasonOfRank to be present and non-null. toJson visits all six keys in declaration order.
 */
package com.bradara.android.core.api.playerranking.models

import com.bradara.feature.playerranking.api.models.Badges
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RankJsonAdapter(moshi: Moshi) : JsonAdapter<Rank>() {
  /**
   * Option indices 0 to 5 follow this key order and must stay in step with the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badges", "filteredRank",
      "overallRank", "rankChange", "totalPoints", "reasonOfRank")

  private val badgesAdapter: JsonAdapter<List<Badges>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Badges::class.java), emptySet(),
      "badges")

  /**
   * Shared by filteredRank, overallRank and rankChange, since all three have the same type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "filteredRank")

  private val totalPointsAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "totalPoints")

  private val reasonOfRankAdapter: JsonAdapter<ReasonOfRank> =
      moshi.adapter(ReasonOfRank::class.java, emptySet(), "reasonOfRank")

  /**
   * 26 is the length of "GeneratedJsonAdapter(Rank)": 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Rank").append(')')
  }

  override fun fromJson(reader: JsonReader): Rank {
    var badges: List<Badges>? = null
    // Nullable locals record whether each key was seen; null after the loop means the key never
    // appeared.
    var filteredRank: Int? = null
    var overallRank: Int? = null
    var rankChange: Int? = null
    var totalPoints: Double? = null
    var reasonOfRank: ReasonOfRank? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> badges = badgesAdapter.fromJson(reader) ?: throw unexpectedNull("badges", "badges",
            reader)
        1 -> filteredRank = intAdapter.fromJson(reader) ?: throw unexpectedNull("filteredRank",
            "filteredRank", reader)
        2 -> overallRank = intAdapter.fromJson(reader) ?: throw unexpectedNull("overallRank",
            "overallRank", reader)
        3 -> rankChange = intAdapter.fromJson(reader) ?: throw unexpectedNull("rankChange",
            "rankChange", reader)
        4 -> totalPoints = totalPointsAdapter.fromJson(reader) ?: throw unexpectedNull("totalPoints",
            "totalPoints", reader)
        // Unlike the other fields, a JSON null here is kept as null instead of throwing.
        5 -> reasonOfRank = reasonOfRankAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so extra keys
          // in the JSON do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws JsonDataException naming the property; reasonOfRank stays null
    // when absent.
    return Rank(
        badges = badges ?: throw missingProperty("badges", "badges", reader),
        filteredRank = filteredRank ?: throw missingProperty("filteredRank", "filteredRank",
            reader),
        overallRank = overallRank ?: throw missingProperty("overallRank", "overallRank", reader),
        rankChange = rankChange ?: throw missingProperty("rankChange", "rankChange", reader),
        totalPoints = totalPoints ?: throw missingProperty("totalPoints", "totalPoints", reader),
        reasonOfRank = reasonOfRank,
    )
  }

  override fun toJson(writer: JsonWriter, value: Rank?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badges")
    badgesAdapter.toJson(writer, value.badges)
    writer.name("filteredRank")
    intAdapter.toJson(writer, value.filteredRank)
    writer.name("overallRank")
    intAdapter.toJson(writer, value.overallRank)
    writer.name("rankChange")
    intAdapter.toJson(writer, value.rankChange)
    writer.name("totalPoints")
    totalPointsAdapter.toJson(writer, value.totalPoints)
    writer.name("reasonOfRank")
    reasonOfRankAdapter.toJson(writer, value.reasonOfRank)
    writer.endObject()
  }
}
