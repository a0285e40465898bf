/*
 * Reads and writes a BracketData as a JSON object with the keys "bracket", "teams" and "season".
 * Each value goes to an adapter obtained from the Moshi instance at construction. fromJson accepts
 * the keys in any order, skips unknown ones, and throws if any of the three is null or absent, so
 * every BracketData it returns has all of them set. toJson writes the same three keys in a fixed
 * order.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.Team

public class BracketDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BracketData>() {
  /**
   * Positions here are the indexes selectName returns, so they must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bracket", "teams", "season")

  private val bracketAdapter: JsonAdapter<Bracket> = moshi.adapter<Bracket>(Bracket::class.java,
      emptySet(), "bracket")

  private val listOfTeamAdapter: JsonAdapter<List<Team>> =
      moshi.adapter<List<Team>>(Types.newParameterizedType(List::class.java, Team::class.java),
      emptySet(), "teams")

  private val seasonAdapter: JsonAdapter<Season> = moshi.adapter<Season>(Season::class.java,
      emptySet(), "season")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BracketData").append(')') }

  public override fun fromJson(reader: JsonReader): BracketData {
    var bracket: Bracket? = null
    var teams: List<Team>? = null
    var season: Season? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, it is read again and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> bracket = bracketAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bracket", "bracket", reader)
        1 -> teams = listOfTeamAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("teams", "teams", reader)
        2 -> season = seasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("season", "season", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the whole object is read, so a document lacking "teams"
    // fails here even when "bracket" parsed fine.
    return BracketData(
        bracket = bracket ?: throw Util.missingProperty("bracket", "bracket", reader),
        teams = teams ?: throw Util.missingProperty("teams", "teams", reader),
        season = season ?: throw Util.missingProperty("season", "season", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BracketData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bracket")
    bracketAdapter.toJson(writer, value_.bracket)
    writer.name("teams")
    listOfTeamAdapter.toJson(writer, value_.teams)
    writer.name("season")
    seasonAdapter.toJson(writer, value_.season)
    writer.endObject()
  }
}
