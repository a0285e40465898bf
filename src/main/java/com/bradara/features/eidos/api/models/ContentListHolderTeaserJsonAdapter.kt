/*
 * Reads and writes ContentListHolderTeaser as a JSON object keyed by "model", and hands the nested
 * value to Moshi's ContentListModel adapter. Extra keys are skipped. A null or absent model makes
 * fromJson throw rather than build the teaser.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentListHolderTeaserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentListHolderTeaser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model")

  private val modelAdapter: JsonAdapter<ContentListModel> = moshi.adapter(ContentListModel::class.java,
      emptySet(), "model")

  override fun fromJson(reader: JsonReader): ContentListHolderTeaser {
    var model: ContentListModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            model = modelAdapter.fromJson(reader)
            if (model == null) {
                throw Util.unexpectedNull("model", "model", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // If the value were not skipped too, the next selectName would meet a value where it
          // expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A model key that never appeared is still null here, so missingProperty throws, for example
    // for {}.
    return ContentListHolderTeaser(
        model = model ?: throw Util.missingProperty("model", "model", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentListHolderTeaser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    modelAdapter.toJson(writer, value.model)
    writer.endObject()
  }

  /**
   * 45 = 21 for "GeneratedJsonAdapter(" + 23 for "ContentListHolderTeaser" + 1 for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContentListHolderTeaser").append(')') }
}
