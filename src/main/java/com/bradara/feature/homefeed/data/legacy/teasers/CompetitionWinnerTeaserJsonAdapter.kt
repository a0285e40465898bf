/*
 * Reads and writes CompetitionWinnerTeaser JSON with Moshi. fromJson walks the object, takes the
 * required winner, and notes whether competitionId appeared. It builds the teaser with the winner
 * and then sets the inherited competitionId and id. toJson writes winner, competitionId and id in
 * that order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompetitionWinnerTeaserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompetitionWinnerTeaser>() {
  /**
   * The option indices 0 to 2 are the branch numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("winner",
      "competitionId",
      "id")

  private val winnerAdapter: JsonAdapter<TeamApiModel> =
      moshi.adapter(TeamApiModel::class.java, emptySet(), "winner")

  private val competitionIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "competitionId")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CompetitionWinnerTeaser").append(')')
   }

  override fun fromJson(reader: JsonReader): CompetitionWinnerTeaser {
    var id: String? = null
    var competitionId: String? = null
    // Separates an absent competitionId key from one that is present with JSON null.
    var competitionIdSet: Boolean = false
    var winner: TeamApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // winner must be present and non-null. Null throws here, and absence throws when the
        // object is built.
        0 -> winner = winnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winner", "winner", reader)
        1 -> {
          competitionId = competitionIdAdapter.fromJson(reader)
          competitionIdSet = true
        }
        // id may be absent but not null. An absent id keeps the constructor's value.
        2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown names and their values are skipped, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetitionWinnerTeaser(
      winner = winner ?: throw Util.missingProperty("winner", "winner", reader),
    ).apply {
      // competitionId is assigned only when the key was read, so an absent key keeps the value set
      // at construction.
      if (competitionIdSet) {
        this.competitionId = competitionId
      }
      // When id was not read, the existing id stays.
      this.id = id ?: this.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompetitionWinnerTeaser?) {
    // Null input is rejected instead of written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("winner")
    winnerAdapter.toJson(writer, value_.winner)
    writer.name("competitionId")
    competitionIdAdapter.toJson(writer, value_.competitionId)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
