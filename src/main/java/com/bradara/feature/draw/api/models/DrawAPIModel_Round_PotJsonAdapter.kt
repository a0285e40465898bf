/*
 * Converts a pot object between JSON and DrawAPIModel.Round.Pot using Moshi, and hands each field
 * to an adapter that is taken once from the Moshi instance at construction. Reading walks the
 * object keys in any order, matches them against a fixed name table and stores each value in a
 * local. After the object closes, the pot is built, and any required field that never appeared
 * raises an error. Team and league values go through the Moshi adapters for their own types, and
 * writing emits every field in one fixed order.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_PotJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Round.Pot>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must keep this order; adding a key means appending it and adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isVisible", "numOrder",
      "potId", "teamIds", "teams", "translations", "league")

  private val isVisibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVisible")

  private val numOrderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numOrder")

  private val potIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "potId")

  private val teamIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "teamIds")

  /**
   * Declared nullable because teams may be JSON null or absent; fromJson stores whatever this
   * yields without a check.
   */
  private val teamsAdapter: JsonAdapter<List<DrawAPIModel.Round.Pot.Team>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrawAPIModel.Round.Pot.Team::class.java),
      emptySet(), "teams")

  private val translationsAdapter: JsonAdapter<DrawAPIModel.Round.Pot.Translations> =
      moshi.adapter(DrawAPIModel.Round.Pot.Translations::class.java, emptySet(), "translations")

  private val leagueAdapter: JsonAdapter<DrawAPIModel.Round.Pot.League?> =
      moshi.adapter(DrawAPIModel.Round.Pot.League::class.java, emptySet(), "league")

  override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot {
    // Each local stays null until its key is read, which lets the constructor call below tell an
    // absent key from a present one.
    var isVisible: Boolean? = null
    var numOrder: Int? = null
    var potId: String? = null
    var teamIds: List<String>? = null
    var teams: List<DrawAPIModel.Round.Pot.Team>? = null
    var translations: DrawAPIModel.Round.Pot.Translations? = null
    var league: DrawAPIModel.Round.Pot.League? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of a known name, or -1 for any other key; if a key repeats, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          isVisible = isVisibleAdapter.fromJson(reader)
          // A key that is present with a JSON null is rejected here, before the object ends, and
          // the error names the property and the reader path.
          if (isVisible == null) {
            throw Util.unexpectedNull("isVisible", "isVisible", reader)
          }
        }
        1 -> {
          numOrder = numOrderAdapter.fromJson(reader)
          if (numOrder == null) {
            throw Util.unexpectedNull("numOrder", "numOrder", reader)
          }
        }
        2 -> {
          potId = potIdAdapter.fromJson(reader)
          if (potId == null) {
            throw Util.unexpectedNull("potId", "potId", reader)
          }
        }
        3 -> {
          teamIds = teamIdsAdapter.fromJson(reader)
          if (teamIds == null) {
            throw Util.unexpectedNull("teamIds", "teamIds", reader)
          }
        }
        4 -> {
          // No null check: teams and league are optional and may stay null.
          teams = teamsAdapter.fromJson(reader)
        }
        5 -> {
          translations = translationsAdapter.fromJson(reader)
          if (translations == null) {
            throw Util.unexpectedNull("translations", "translations", reader)
          }
        }
        6 -> {
          league = leagueAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, and the next hasNext would meet it where
          // a key is expected, so both calls are needed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so an object with only potId fails on isVisible first, because that is
    // the earliest required field in this argument list.
    return DrawAPIModel.Round.Pot(
        isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader),
        numOrder = numOrder ?: throw Util.missingProperty("numOrder", "numOrder", reader),
        potId = potId ?: throw Util.missingProperty("potId", "potId", reader),
        teamIds = teamIds ?: throw Util.missingProperty("teamIds", "teamIds", reader),
        teams = teams,
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader),
        league = league
    )
  }

  /**
   * Writes all seven names in a fixed order whatever order they were read in; a null teams or
   * league is passed to its adapter as null.
   */
  override fun toJson(writer: JsonWriter, value: DrawAPIModel.Round.Pot?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVisible")
    isVisibleAdapter.toJson(writer, value.isVisible)
    writer.name("numOrder")
    numOrderAdapter.toJson(writer, value.numOrder)
    writer.name("potId")
    potIdAdapter.toJson(writer, value.potId)
    writer.name("teamIds")
    teamIdsAdapter.toJson(writer, value.teamIds)
    writer.name("teams")
    teamsAdapter.toJson(writer, value.teams)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("league")
    leagueAdapter.toJson(writer, value.league)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 characters for the prefix, 22 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DrawAPIModel.Round.Pot").append(')') }
}
