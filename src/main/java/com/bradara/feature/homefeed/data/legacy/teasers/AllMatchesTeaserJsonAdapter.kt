/*
 * Reads and writes AllMatchesTeaser JSON with Moshi. fromJson walks the object once, matching each
 * name against a fixed option list and skipping unknown names. It then builds the teaser from the
 * constructor fields and afterwards sets the inherited competitionId and id. toJson writes all six
 * properties in a fixed order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllMatchesTeaserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllMatchesTeaser>() {
  /**
   * The index of each name here is the branch number used in fromJson's when, so reordering this
   * list changes which field each value goes to.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matchdays",
      "type",
      "leg",
      "round",
      "competitionId",
      "id")

  private val matchdaysAdapter: JsonAdapter<List<MatchdayTeaser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MatchdayTeaser::class.java), emptySet(), "matchdays")

  /**
   * This String? adapter is also used for competitionId when reading and writing.
   */
  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val legAdapter: JsonAdapter<AllMatchesTeaser.LegContext?> =
      moshi.adapter(AllMatchesTeaser.LegContext::class.java, emptySet(), "leg")

  private val roundAdapter: JsonAdapter<RoundTeaser> =
      moshi.adapter(RoundTeaser::class.java, emptySet(), "round")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AllMatchesTeaser").append(')')
   }

  override fun fromJson(reader: JsonReader): AllMatchesTeaser {
    var id: String? = null
    // Records whether the competitionId key appeared at all, so an explicit JSON null can be told
    // apart from an absent key.
    var competitionIdSet: Boolean = false
    var matchdays: List<MatchdayTeaser>? = null
    var type: String? = null
    var leg: AllMatchesTeaser.LegContext? = null
    var round: RoundTeaser? = null
    var competitionId0: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // matchdays and round may not be JSON null. A null throws at once, and an absent key
        // throws after the loop.
        0 -> matchdays = matchdaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "matchdays", "matchdays", reader)
        1 -> type = typeAdapter.fromJson(reader)
        2 -> leg = legAdapter.fromJson(reader)
        3 -> round = roundAdapter.fromJson(reader) ?: throw Util.unexpectedNull("round", "round", reader)
        4 -> {
          competitionId0 = typeAdapter.fromJson(reader)
          competitionIdSet = true
        }
        // An explicit null for id throws, while an absent id leaves the value the constructor
        // produced.
        5 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unrecognised names are dropped together with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllMatchesTeaser(
      matchdays = matchdays ?: throw Util.missingProperty("matchdays", "matchdays", reader),
      type = type,
      leg = leg,
      round = round ?: throw Util.missingProperty("round", "round", reader),
    ).apply {
      // competitionId is overwritten only when the key was present. For example, {"competitionId":
      // null} sets null, but no key keeps the constructor's value.
      if (competitionIdSet) {
        this.competitionId = competitionId0
      }
      // A missing id falls back to the id the object already had.
      this.id = id ?: this.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: AllMatchesTeaser?) {
    if (value_ == null) {
      // Null input is rejected instead of written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchdays")
    matchdaysAdapter.toJson(writer, value_.matchdays)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("leg")
    legAdapter.toJson(writer, value_.leg)
    writer.name("round")
    roundAdapter.toJson(writer, value_.round)
    writer.name("competitionId")
    typeAdapter.toJson(writer, value_.competitionId)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
