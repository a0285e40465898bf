/*
 * Converts PageItem objects to and from JSON objects with snake_case keys, using Moshi's streaming
 * reader and writer. Reading stores each recognized key in a local variable and skips unknown
 * keys. It builds the PageItem only after the closing brace, so required keys are checked once the
 * whole object has been consumed. Writing emits all six keys in a fixed order and hands each value
 * to a shared Int or String adapter.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PageItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageItem>() {
  /**
   * selectName returns a key's position in this list. That order must match the when branches in
   * fromJson and the names written in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content", "image",
      "mobile_image", "sort")

  /**
   * One adapter serves both id and sort. The last argument only names the property in lookup
   * errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(PageItem)")
      }

  public override fun fromJson(reader: JsonReader): PageItem {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var image: String? = null
    var mobileImage: String? = null
    var sort: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognized key gives -1. Both its name and its value must be skipped so the
          // reader stays positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails at once with unexpectedNull, while a missing key
        // fails only after endObject through missingProperty. A repeated key overwrites the
        // earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // Optional fields stay null whether the key is absent or explicitly null. The two cases
        // can't be told apart afterwards.
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> mobileImage = nullableStringAdapter.fromJson(reader)
        5 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
      }
    }
    reader.endObject()
    // Example: {"id":3,"title":"A"} reaches here with sort still null, so missingProperty for sort
    // is thrown and no PageItem is built.
    return PageItem(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      content = content,
      image = image,
      mobileImage = mobileImage,
      sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageItem?) {
    // A null input is rejected rather than written as JSON null. Callers must wrap the adapter
    // with nullSafe to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    // Null optional values go through the nullable adapter, so whether the key appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("mobile_image")
    nullableStringAdapter.toJson(writer, value_.mobileImage)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }
}
