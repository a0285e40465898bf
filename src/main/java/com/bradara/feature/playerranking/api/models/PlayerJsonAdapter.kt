/*
 * Converts Player objects to and from JSON objects with Moshi. fromJson reads keys in any order
 * into locals, ignores unknown keys, and builds Player directly because no field has a default.
 * id, context and primaryPosition are required. A JSON null for any of these three fails as soon
 * as it is read, while a missing key fails after the whole object has been read. The other four
 * fields stay null when absent or null, and toJson writes all seven keys in declaration order.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.PositionData

class PlayerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Player>() {
  /**
   * The indices here are what the branches in fromJson match on, so reordering these names
   * requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "context", "team",
      "shortNames", "names", "primaryPosition", "fieldPositionDisplayName")

  /**
   * Declared non-null, so a null read through it is turned into an error by the elvis checks
   * below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val contextAdapter: JsonAdapter<List<Context>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Context::class.java), emptySet(), "context")

  private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

  /**
   * A single map adapter is shared by shortNames, names and fieldPositionDisplayName, since all
   * three have the same String-to-String type.
   */
  private val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "shortNames")

  private val primaryPositionAdapter: JsonAdapter<PositionData.Position> =
      moshi.adapter(PositionData.Position::class.java, emptySet(), "primaryPosition")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Player").append(')')
      }

  override fun fromJson(reader: JsonReader): Player {
    var id: String? = null
    var context: List<Context>? = null
    var team: Team? = null
    var shortNames: Map<String, String>? = null
    var names: Map<String, String>? = null
    var primaryPosition: PositionData.Position? = null
    var fieldPositionDisplayName: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, so the last occurrence in the object
          // wins.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context", reader)
        }
        // team has no null check, so a JSON null and a missing key both leave it null.
        2 -> team = teamAdapter.fromJson(reader)
        3 -> shortNames = mapAdapter.fromJson(reader)
        4 -> names = mapAdapter.fromJson(reader)
        5 -> {
          primaryPosition = primaryPositionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("primaryPosition", "primaryPosition", reader)
        }
        6 -> fieldPositionDisplayName = mapAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // A required field that is still null here was never in the input, because an explicit null
    // already threw inside the loop.
    return Player(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        context = context ?: throw Util.missingProperty("context", "context", reader),
        team = team,
        shortNames = shortNames,
        names = names,
        primaryPosition = primaryPosition ?: throw Util.missingProperty("primaryPosition",
            "primaryPosition", reader),
        fieldPositionDisplayName = fieldPositionDisplayName
    )
  }

  /**
   * Passing null throws instead of writing a JSON null, so callers that need null support must
   * wrap this adapter.
   */
  override fun toJson(writer: JsonWriter, value: Player?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("context")
    contextAdapter.toJson(writer, value.context)
    writer.name("team")
    teamAdapter.toJson(writer, value.team)
    writer.name("shortNames")
    mapAdapter.toJson(writer, value.shortNames)
    writer.name("names")
    mapAdapter.toJson(writer, value.names)
    writer.name("primaryPosition")
    primaryPositionAdapter.toJson(writer, value.primaryPosition)
    writer.name("fieldPositionDisplayName")
    mapAdapter.toJson(writer, value.fieldPositionDisplayName)
    writer.endObject()
  }
}
