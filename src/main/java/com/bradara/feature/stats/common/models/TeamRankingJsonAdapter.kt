/*
 * Converts TeamRanking to and from JSON, using a string adapter for the name and a list adapter
 * for the rankings, both taken from Moshi at construction. Reading accepts the fields in any order
 * and stores them in nullable locals. The object is built only after the closing brace, so both
 * fields must be present and non-null. Writing emits name, then rankings.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamRankingJsonAdapter(moshi: Moshi) : JsonAdapter<TeamRanking>() {
  /**
   * Indices 0 and 1 match the branches in fromJson, so reordering these names would make each key
   * fill the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "rankings")
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
  private val rankingsAdapter: JsonAdapter<List<TeamStatistic>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TeamStatistic::class.java), emptySet(), "rankings")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("TeamRanking").append(')')
  }

  override fun fromJson(reader: JsonReader): TeamRanking {
    var name: String? = null
    var rankings: List<TeamStatistic>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key outside options, and that branch skips both the key and
      // its value, so extra fields in the payload are ignored.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a key that never appears is caught later by the
        // missingProperty checks.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> rankings = rankingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankings", "rankings",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (rankings == null) {
      throw Util.missingProperty("rankings", "rankings", reader)
    }
    return TeamRanking(
        name = name,
        rankings = rankings
    )
  }

  override fun toJson(writer: JsonWriter, value: TeamRanking?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("rankings")
    rankingsAdapter.toJson(writer, value.rankings)
    writer.endObject()
  }
}
