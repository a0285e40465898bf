/*
 * Converts a Config holding one optional menu to and from JSON, ignoring every key except menu
 * when reading.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("menu")

  private val nullableMenuAdapter: JsonAdapter<Menu?> = moshi.adapter(Menu::class.java, emptySet(), "menu")

  /**
   * 28 is 21 characters of prefix, 6 for Config and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Config").append(')') }

  public override fun fromJson(reader: JsonReader): Config {
    reader.beginObject()
    var menu: Menu? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null and an absent menu key both leave menu null, so the two cases cannot
          // be told apart afterwards.
          menu = nullableMenuAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Config(
        menu = menu,
    )
  }

  public override fun toJson(writer: JsonWriter, value: Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The menu key is always written here; a null menu is passed on to the nullable adapter rather
    // than skipped.
    writer.name("menu")
    nullableMenuAdapter.toJson(writer, value.menu)
    writer.endObject()
  }
}
