/*
 * Converts FieldPositionGroup to and from JSON with Moshi, passing each of its three fields to its
 * own adapter, which the constructor looks up once. fromJson reads the object key by key into
 * nullable locals and skips keys it does not know. It builds the group only after the closing
 * brace, so the order of keys in the JSON does not matter. A JSON null in any field, or a missing
 * field, throws instead of giving a partial group.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

internal class FieldPositionGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldPositionGroup>() {
  /**
   * The order of these keys sets the indices that selectName returns: fieldPosition is 0, players
   * is 1 and translations is 2, matching the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldPosition", "players", "translations")

  private val fieldPositionAdapter: JsonAdapter<PlayerFieldPosition> =
      moshi.adapter(PlayerFieldPosition::class.java, emptySet(), "fieldPosition")

  private val playersAdapter: JsonAdapter<List<SquadPlayer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SquadPlayer::class.java),
      emptySet(), "players")

  private val translationsAdapter: JsonAdapter<FieldPositionGroupTranslations> =
      moshi.adapter(FieldPositionGroupTranslations::class.java, emptySet(), "translations")

  override fun toString(): String = "GeneratedJsonAdapter(${"FieldPositionGroup"})"

  override fun fromJson(reader: JsonReader): FieldPositionGroup {
    reader.beginObject()
    var fieldPosition: PlayerFieldPosition? = null
    var players: List<SquadPlayer>? = null
    var translations: FieldPositionGroupTranslations? = null
    while (reader.hasNext()) {
      // -1 means the key is not in options, so both the name and its value are skipped to leave
      // the reader on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> fieldPosition = fieldPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fieldPosition", "fieldPosition", reader)
        1 -> players = playersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("players",
            "players", reader)
        2 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "translations", "translations", reader)
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and this is reported as a missing
    // property, not as an unexpected null value.
    return FieldPositionGroup(fieldPosition = fieldPosition ?: throw Util.missingProperty(
        "fieldPosition", "fieldPosition", reader), players = players ?: throw Util.missingProperty("players",
        "players", reader), translations = translations ?: throw Util.missingProperty("translations",
        "translations", reader))
  }

  override fun toJson(writer: JsonWriter, value: FieldPositionGroup?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldPosition")
    fieldPositionAdapter.toJson(writer, value.fieldPosition)
    writer.name("players")
    playersAdapter.toJson(writer, value.players)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.endObject()
  }
}
