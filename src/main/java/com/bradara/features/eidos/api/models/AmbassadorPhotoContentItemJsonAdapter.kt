/*
 * Reads and writes AmbassadorPhotoContentItem as a JSON object with one "figure" key, handing the
 * list itself to the Moshi adapter for List<Figure>. fromJson keeps the value in a local while
 * scanning keys and builds the item only after the object closes, throwing if the key was absent
 * or null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AmbassadorPhotoContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmbassadorPhotoContentItem>() {
  /**
   * Lookup table for selectName: index 0 is "figure", and -1 stands for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("figure")

  private val figureAdapter: JsonAdapter<List<Figure>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Figure::class.java), emptySet(),
      "figure")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AmbassadorPhotoContentItem").append(')') }

  override fun fromJson(reader: JsonReader): AmbassadorPhotoContentItem {
    var figure: List<Figure>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, before the missing-property check runs.
          figure = figureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("figure", "figure",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves figure null and throws here; an empty array is accepted as an empty
    // list.
    return AmbassadorPhotoContentItem(
        figure = figure ?: throw Util.missingProperty("figure", "figure", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AmbassadorPhotoContentItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("figure")
    figureAdapter.toJson(writer, value.figure)
    writer.endObject()
  }
}
