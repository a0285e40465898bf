/*
 * Converts a draw group's team slot between a JSON object and
 * DrawAPIModel.Round.Result.Group.TeamSlot, using one Moshi adapter per property. The constructor
 * builds the four adapters, and both fromJson and toJson use them. The order of names in options
 * fixes the index that each when branch in fromJson matches on. Reading requires positionInGroup
 * and leaves the three lists null when they are absent, while writing emits all four keys in a
 * fixed order.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DrawAPIModel_Round_Result_Group_TeamSlotJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Round.Result.Group.TeamSlot>() {
  /**
   * selectName returns the position of the matched name in this list, so reordering these strings
   * without renumbering the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("positionInGroup", "teamIds",
      "teams", "opponents")

  private val positionInGroupAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "positionInGroup")

  private val teamIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "teamIds")

  private val teamsAdapter: JsonAdapter<List<DrawAPIModel.Round.Pot.Team>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrawAPIModel.Round.Pot.Team::class.java),
      emptySet(), "teams")

  private val opponentsAdapter: JsonAdapter<List<DrawAPIModel.Round.Result.Group.Opponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DrawAPIModel.Round.Result.Group.Opponent::class.java), emptySet(), "opponents")

  override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result.Group.TeamSlot {
    var positionInGroup: Int? = null
    var teamIds: List<String>? = null
    var teams: List<DrawAPIModel.Round.Pot.Team>? = null
    var opponents: List<DrawAPIModel.Round.Result.Group.Opponent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // positionInGroup is a non-null Int, so a JSON null fails at once with a JsonDataException
        // naming the property.
        0 -> positionInGroup = positionInGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionInGroup",
            "positionInGroup", reader)
        // The lists stay nullable, so an explicit null and an absent key both end as null, and a
        // repeated key keeps the last value read.
        1 -> teamIds = teamIdsAdapter.fromJson(reader)
        2 -> teams = teamsAdapter.fromJson(reader)
        3 -> opponents = opponentsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent positionInGroup is only detected here, after the whole object has been consumed.
    return DrawAPIModel.Round.Result.Group.TeamSlot(
        positionInGroup = positionInGroup ?: throw Util.missingProperty("positionInGroup",
            "positionInGroup", reader),
        teamIds = teamIds,
        teams = teams,
        opponents = opponents
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result.Group.TeamSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positionInGroup")
    positionInGroupAdapter.toJson(writer, value_.positionInGroup)
    writer.name("teamIds")
    teamIdsAdapter.toJson(writer, value_.teamIds)
    writer.name("teams")
    teamsAdapter.toJson(writer, value_.teams)
    writer.name("opponents")
    opponentsAdapter.toJson(writer, value_.opponents)
    writer.endObject()
  }

  /**
   * 62 is the exact result length: 21 prefix characters, 40 for the type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("DrawAPIModel.Round.Result.Group.TeamSlot")
      append(')')
    }
}
