/*
 * Converts an AchievementCompetition to and from a JSON object with seven keys. When reading, each
 * recognised key is parsed into its own nullable local, and unknown keys are skipped. The object
 * is built only after the closing brace, so key order in the input does not matter. When writing,
 * all seven keys are emitted in a fixed order. Both directions delegate to element adapters that
 * are resolved once from the supplied Moshi instance when this adapter is constructed.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AchievementCompetitionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AchievementCompetition>() {
  /**
   * selectName returns an index into this list, and the when branches below rely on that index, so
   * reordering these names would store values in the wrong fields. Note that "image_url" feeds the
   * imageUrl property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "position", "image_url", "items", "categories", "games")

  /**
   * A single Int adapter serves both id and position, just as the String adapter below serves both
   * name and image_url.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfAchievementAdapter: JsonAdapter<List<Achievement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Achievement::class.java), emptySet(), "items")

  private val listOfAchievementCategoryAdapter: JsonAdapter<List<AchievementCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AchievementCategory::class.java), emptySet(),
      "categories")

  private val listOfAchievementGameAdapter: JsonAdapter<List<AchievementGame>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AchievementGame::class.java), emptySet(),
      "games")

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(AchievementCompetition)") }

  override fun fromJson(reader: JsonReader): AchievementCompetition {
    var id: Int? = null
    var name: String? = null
    var position: Int? = null
    var imageUrl: String? = null
    var items: List<Achievement>? = null
    var categories: List<AchievementCategory>? = null
    var games: List<AchievementGame>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key yields -1. A key that appears twice is simply parsed again, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the reader would try to read it as the next
          // name.
          reader.skipValue()
        }
        // An explicit JSON null fails here with unexpectedNull, which is a different error from
        // the key being absent.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
            reader)
        3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url",
            reader)
        4 -> items = listOfAchievementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        5 -> categories =
            listOfAchievementCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "categories", reader)
        6 -> games = listOfAchievementGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("games",
            "games", reader)
        else -> {
        }
      }
    }
    // The closing brace is consumed before validation, so errors found below are reported after
    // the whole object has been read.
    reader.endObject()
    // No property has a fallback value. For example, {"id":1,"name":"x"} throws missingProperty
    // for position, because position is the first absent key checked.
    return AchievementCompetition(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        games = games ?: throw Util.missingProperty("games", "games", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AchievementCompetition?) {
    // Null is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("items")
    listOfAchievementAdapter.toJson(writer, value.items)
    writer.name("categories")
    listOfAchievementCategoryAdapter.toJson(writer, value.categories)
    writer.name("games")
    listOfAchievementGameAdapter.toJson(writer, value.games)
    writer.endObject()
  }
}
