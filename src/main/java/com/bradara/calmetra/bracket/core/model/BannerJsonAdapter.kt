/*
 * Converts Banner to and from a JSON object with name, type and position keys. fromJson collects
 * each key into a nullable local; it rejects an explicit null at once and a missing key after the
 * object ends. toJson writes the three keys in a fixed order and delegates name to the
 * LanguageStruct adapter obtained from Moshi.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Banner>() {
  /**
   * Positions here are the indices selectName returns for the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "position")

  private val languageStructAdapter: JsonAdapter<LanguageStruct> =
    moshi.adapter(
      LanguageStruct::class.java,
      emptySet(),
      "name",
    )

  /**
   * Shared by type and position, since both are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "type",
    )

  public override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Banner)") }

  public override fun fromJson(reader: JsonReader): Banner {
    var name: LanguageStruct? = null
    var type: String? = null
    var position: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name =
          languageStructAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> type =
          stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> position =
          stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("position", "position", reader)
        else -> {}
      }
    }
    reader.endObject()
    // Example: {"name":{...},"type":"google_adsense"} gets through the loop but throws here for
    // position.
    return Banner(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      position = position ?: throw Util.missingProperty("position", "position", reader),
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value: Banner?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    languageStructAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("position")
    stringAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
