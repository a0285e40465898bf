/*
 * Reads and writes Meta as a JSON object with a single required string, "lastUpdatedAt", skipping
 * any other key. There is no default-argument path and no constructor cache, because the field has
 * no default.
 */
package com.bradara.android.core.rest.selritia.model.posts

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastUpdatedAt")

  private val lastUpdatedAtAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "lastUpdatedAt")

  override fun fromJson(reader: JsonReader): Meta {
    var lastUpdatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull here. An absent key throws missingProperty after
        // the loop, so the two cases fail with different messages.
        0 -> lastUpdatedAt = lastUpdatedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdatedAt", "lastUpdatedAt", reader)
      }
    }
    reader.endObject()
    return Meta(lastUpdatedAt = lastUpdatedAt ?: throw Util.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader))
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastUpdatedAt")
    lastUpdatedAtAdapter.toJson(writer, value.lastUpdatedAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Meta)"
}
