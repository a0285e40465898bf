/*
 * Converts between a JSON object and FootballEntity by handing each of the four keys (team, match,
 * matchday, player) to the Moshi adapter for that part's type. fromJson reads the object's keys in
 * any order, keeps the last value seen for each known key and discards unknown keys, then builds
 * the entity. toJson always writes all four keys in the same order. Apart from the lookup table
 * and the delegate adapters built at construction, nothing is kept between calls.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FootballEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FootballEntity>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match
   * branches 0 to 3 in fromJson; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("team", "match", "matchday", "player")

  private val teamAdapter: JsonAdapter<FootballEntityTeam> =
    moshi.adapter(FootballEntityTeam::class.java, emptySet(), "team")

  private val matchAdapter: JsonAdapter<FootballEntityMatch> =
    moshi.adapter(FootballEntityMatch::class.java, emptySet(), "match")

  private val matchdayAdapter: JsonAdapter<FootballEntityMatchday> =
    moshi.adapter(FootballEntityMatchday::class.java, emptySet(), "matchday")

  private val playerAdapter: JsonAdapter<FootballEntityPlayer> =
    moshi.adapter(FootballEntityPlayer::class.java, emptySet(), "player")

  public override fun fromJson(reader: JsonReader): FootballEntity {
    // A key that never appears in the input leaves its local null, and that null is passed
    // straight to the constructor.
    var team: FootballEntityTeam? = null
    var match: FootballEntityMatch? = null
    var matchday: FootballEntityMatchday? = null
    var player: FootballEntityPlayer? = null
    // beginObject and endObject must pair up; input that is not a JSON object fails at
    // beginObject.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, as in {"team":{…},"team":{…}}, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> team = teamAdapter.fromJson(reader)
        1 -> match = matchAdapter.fromJson(reader)
        2 -> matchday = matchdayAdapter.fromJson(reader)
        3 -> player = playerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the unknown key's whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FootballEntity(
      team = team,
      match = match,
      matchday = matchday,
      player = player,
    )
  }

  public override fun toJson(writer: JsonWriter, value: FootballEntity?): Unit {
    if (value == null) {
      // Null is refused here rather than written as JSON null; the message points to nullSafe()
      // for that case.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team")
    teamAdapter.toJson(writer, value.team)
    writer.name("match")
    matchAdapter.toJson(writer, value.match)
    writer.name("matchday")
    matchdayAdapter.toJson(writer, value.matchday)
    writer.name("player")
    playerAdapter.toJson(writer, value.player)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FootballEntity)"
}
