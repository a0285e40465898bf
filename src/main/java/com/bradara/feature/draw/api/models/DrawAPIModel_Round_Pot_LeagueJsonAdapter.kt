/*
 * Reads and writes DrawAPIModel.Round.Pot.League, the type the pot adapter reaches through Moshi
 * for its league field. Four keys are matched by index, and every one is required. A JSON null
 * fails as soon as it is read, and an absent key fails once the object has closed. One string
 * adapter serves both id and roundId.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Pot_LeagueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Round.Pot.League>() {
  /**
   * Index order here must match the when branches: 0 id, 1 roundId, 2 order, 3 translations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "roundId", "order",
      "translations")

  /**
   * Shared by id and roundId, both plain required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * The same Translations type the pot uses, not the team's Translations.
   */
  private val translationsAdapter: JsonAdapter<DrawAPIModel.Round.Pot.Translations> =
      moshi.adapter(DrawAPIModel.Round.Pot.Translations::class.java, emptySet(), "translations")

  override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.League {
    var id: String? = null
    var roundId: String? = null
    var order: Int? = null
    var translations: DrawAPIModel.Round.Pot.Translations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlike Pot, every branch here checks for null, so a League is never built with a null
      // field.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          roundId = stringAdapter.fromJson(reader)
          if (roundId == null) {
            throw Util.unexpectedNull("roundId", "roundId", reader)
          }
        }
        2 -> {
          order = intAdapter.fromJson(reader)
          if (order == null) {
            throw Util.unexpectedNull("order", "order", reader)
          }
        }
        3 -> {
          translations = translationsAdapter.fromJson(reader)
          if (translations == null) {
            throw Util.unexpectedNull("translations", "translations", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its value keeps the reader on the next key, so unknown keys
          // of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"id":"a","order":1} the loop succeeds, and the missing roundId throws here.
    return DrawAPIModel.Round.Pot.League(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader)
    )
  }

  /**
   * Writes the four fields in a fixed order; a null value is refused, and callers must wrap the
   * adapter with nullSafe to write one.
   */
  override fun toJson(writer: JsonWriter, value: DrawAPIModel.Round.Pot.League?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("roundId")
    stringAdapter.toJson(writer, value.roundId)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.endObject()
  }

  /**
   * 51 is 21 for the prefix, 29 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DrawAPIModel.Round.Pot.League").append(')') }
}
