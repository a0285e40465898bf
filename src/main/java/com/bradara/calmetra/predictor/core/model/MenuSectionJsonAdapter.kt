/*
 * Converts a MenuSection to and from a JSON object with the keys "identifier" and "editorial_tag",
 * both handled by one shared nullable String adapter. fromJson accepts the keys in any order and
 * ignores unknown ones. An absent key or a JSON null leaves the property null, and a repeated key
 * keeps its last value.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MenuSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuSection>() {
  /**
   * selectName returns a key's position in this list, so the 0 and 1 branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "editorial_tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * The capacity of 33 is the exact length of the result: 21 characters of prefix, 11 for
   * "MenuSection" and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MenuSection").append(')') }

  public override fun fromJson(reader: JsonReader): MenuSection {
    var identifier: String? = null
    var editorialTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping both the name and its whole value, nested or not, keeps the reader aligned on
          // the next key.
          reader.skipValue()
        }
        0 -> identifier = nullableStringAdapter.fromJson(reader)
        1 -> editorialTag = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MenuSection(
        identifier = identifier,
        editorialTag = editorialTag,
    )
  }

  public override fun toJson(writer: JsonWriter, value: MenuSection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    // A null identifier is passed to the writer as a JSON null.
    nullableStringAdapter.toJson(writer, value.identifier)
    writer.name("editorial_tag")
    nullableStringAdapter.toJson(writer, value.editorialTag)
    writer.endObject()
  }
}
